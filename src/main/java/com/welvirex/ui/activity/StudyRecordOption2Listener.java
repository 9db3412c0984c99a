/*
 * Forwards a click on a row's second plan option to the adapter's listener as item number 2. The
 * view passed is adapter.holder.planLayout2, read at click time; position and content are fixed
 * when the listener is created.
 */
package com.welvirex.ui.activity;

import android.view.View;

class StudyRecordOption2Listener implements View.OnClickListener {
    final MyStudyRecordActivity.StudyRecordAdapter adapter;
    final String content;
    final int position;

    StudyRecordOption2Listener(MyStudyRecordActivity.StudyRecordAdapter adapter, String content, int position) {
        this.adapter = adapter;
        this.content = content;
        this.position = position;
    }

    @Override
    public void onClick(View v) {
        adapter.listener.onItemClick(adapter.holder.planLayout2, content, position, 2);
    }
}
