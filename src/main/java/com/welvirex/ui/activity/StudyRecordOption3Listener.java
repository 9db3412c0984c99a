/*
 * Forwards a click on a row's third plan option as item number 3, so MyStudyRecordItemListener
 * sets index 2 of content to "1". planLayout3 is taken from the adapter's holder at click time.
 */
package com.welvirex.ui.activity;

import android.view.View;

class StudyRecordOption3Listener implements View.OnClickListener {
    final MyStudyRecordActivity.StudyRecordAdapter adapter;
    final String content;
    final int position;

    StudyRecordOption3Listener(MyStudyRecordActivity.StudyRecordAdapter adapter, String content, int position) {
        this.adapter = adapter;
        this.content = content;
        this.position = position;
    }

    @Override
    public void onClick(View v) {
        adapter.listener.onItemClick(adapter.holder.planLayout3, content, position, 3);
    }
}
