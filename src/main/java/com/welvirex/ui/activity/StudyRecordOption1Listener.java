/*
 * Forwards a click on a row's first plan option to the adapter's listener with item number 1, the
 * row's position and content. The holder's planLayout1 is read from the adapter when clicked, not
 * when this listener is built.
 */
package com.welvirex.ui.activity;

import android.view.View;

class StudyRecordOption1Listener implements View.OnClickListener {
    final MyStudyRecordActivity.StudyRecordAdapter adapter;
    final String content;
    final int position;

    StudyRecordOption1Listener(MyStudyRecordActivity.StudyRecordAdapter adapter, String content, int position) {
        this.adapter = adapter;
        this.content = content;
        this.position = position;
    }

    @Override
    public void onClick(View v) {
        adapter.listener.onItemClick(adapter.holder.planLayout1, content, position, 1);
    }
}
