package com.welvirex.travelTest.adapter;

import android.view.View;

/**
 * Marks the adapter busy and starts or pauses by the progress of the task held by this holder.
 */
class MaterialViewHolderClickListener implements View.OnClickListener {
    final DownLoadIngMaterialAdapter.ViewHolder holder;
    final DownLoadIngMaterialAdapter adapter;

    MaterialViewHolderClickListener(DownLoadIngMaterialAdapter.ViewHolder viewHolder, DownLoadIngMaterialAdapter downLoadIngMaterialAdapter) {
        this.holder = viewHolder;
        this.adapter = downLoadIngMaterialAdapter;
    }

    @Override
    public void onClick(View v) {
        adapter.isBusy = true;
        adapter.currentTask = holder.task;
        adapter.updateProgress(holder.task.progress);
    }
}
