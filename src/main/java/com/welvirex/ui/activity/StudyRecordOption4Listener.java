/*
 * Forwards a click on a row's fourth plan option as item number 4, so index 3 of content becomes
 * "1" downstream. The holder's planLayout4 is read from the adapter at click time, not stored
 * here.
 */
package com.welvirex.ui.activity;

import android.view.View;

class StudyRecordOption4Listener implements View.OnClickListener{
    final MyStudyRecordActivity.StudyRecordAdapter adapter;
    final String content;
    final int position;

    StudyRecordOption4Listener(MyStudyRecordActivity.StudyRecordAdapter adapter, String content, int position) {
        this.adapter = adapter;
        this.content = content;
        this.position = position;
    }

    @Override
    public void onClick(View v) {
        adapter.listener.onItemClick(adapter.holder.planLayout4, content, position, 4);
    }
}
