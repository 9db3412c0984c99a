package com.welvirex.travelTest.adapter;

import android.view.View;

/**
 * Marks the adapter busy and rebuilds using the task tag held by this holder.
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
        // Goes through the holder's own adapter reference, not the one stored here.
        holder.adapter.isBusy = true;
        holder.adapter.buildTag(holder.task.tag);
    }
}
