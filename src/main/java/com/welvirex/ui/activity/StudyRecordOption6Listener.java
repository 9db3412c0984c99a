/*
 * Forwards a click on a row's sixth plan option as item number 6, the last index of a
 * six-character content string. planLayout6 is taken from the adapter's current holder when
 * clicked, with position and content fixed at creation.
 */
package com.welvirex.ui.activity;

import android.view.View;

class StudyRecordOption6Listener implements View.OnClickListener{
    final MyStudyRecordActivity.StudyRecordAdapter adapter;
    final String content;
    final int position;

    StudyRecordOption6Listener(MyStudyRecordActivity.StudyRecordAdapter adapter, String content, int position) {
        this.adapter = adapter;
        this.content = content;
        this.position = position;
    }

    @Override
    public void onClick(View v) {
        adapter.listener.onItemClick(adapter.holder.planLayout6, content, position, 6);
    }
}
