package com.welvirex.travelTest.adapter;

import android.view.View;

import com.welvirex.travelTest.been.MaterialLoadingBeen;

/**
 * Row click: items with isVisual set go to the child listener, any other item starts or pauses the current task.
 */
class MaterialItemClickListener implements View.OnClickListener {
    final int position;
    final DownLoadIngMaterialAdapter adapter;

    MaterialItemClickListener(DownLoadIngMaterialAdapter adapter, int position) {
        this.adapter = adapter;
        this.position = position;
    }

    @Override
    public void onClick(View v) {
        //判断是否是下载完成的类型 进行回调处理
        MaterialLoadingBeen materialLoadingBeen = this.adapter.items.get(position);
        // When no child listener is set, a visual item's click does nothing.
        if (materialLoadingBeen.isVisual()) {
            if (this.adapter.itemChildClickListener != null) {
                this.adapter.itemChildClickListener.onItemChildClick(position);
            }
        } else {
            // Busy is set before updateProgress, which is given the adapter's current task progress.
            this.adapter.isBusy = true;
            this.adapter.updateProgress(this.adapter.currentTask.progress);
        }
    }
}
