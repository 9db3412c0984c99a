/*
 * Handles a tap on the download control in a DryRelaTestListAdapter row. It hides the row's
 * download panel, clears that exam's long-click flag and passes the exam's download value and
 * title to adapter.startDownload.
 */
package com.welvirex.travelTest.adapter;

import android.view.View;

 class DownloadClickListener implements View.OnClickListener {
    final DryRelaTestListAdapter adapter;
    final DryRelaTestListAdapter.ExamViewHolder holder;
    final int position;

    DownloadClickListener(DryRelaTestListAdapter adapter, DryRelaTestListAdapter.ExamViewHolder holder, int position) {
        this.adapter = adapter;
        this.holder = holder;
        this.position = position;
    }

    @Override
    public void onClick(View view) {
        holder.downLayout.setVisibility(View.GONE);
        // The position is fixed when the row is bound, so if the list has since shrunk the panel
        // is hidden and nothing else happens.
        if (adapter.examList.size() <= position) {
            return;
        }
        adapter.examList.get(position).setLongClick(false);

        adapter.startDownload(adapter.examList.get(position).getDownload(), adapter.examList.get(position).getTitle());
    }
}
