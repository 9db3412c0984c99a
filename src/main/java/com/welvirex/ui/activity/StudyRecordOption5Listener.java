/*
 * Forwards a click on a row's fifth plan option as item number 5; for content "000000" the item
 * listener sends "000010". The view is adapter.holder.planLayout5, read when the click happens.
 */
package com.welvirex.ui.activity;

import android.view.View;

class StudyRecordOption5Listener implements View.OnClickListener{
    final MyStudyRecordActivity.StudyRecordAdapter adapter;
    final String content;
    final int position;

    StudyRecordOption5Listener(MyStudyRecordActivity.StudyRecordAdapter adapter, String content, int position) {
        this.adapter = adapter;
        this.content = content;
        this.position = position;
    }

    @Override
    public void onClick(View v) {
        adapter.listener.onItemClick(adapter.holder.planLayout5, content, position, 5);
    }
}
