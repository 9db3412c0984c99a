/*
 * Toggles the check on a downloaded-file row when one of its child views is clicked. It then
 * updates the select-all label and the delete button count to reflect the checks across both
 * lists.
 */
package com.welvirex.travelTest.activity;

import android.view.View;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.welvirex.bean.DownloadFileBean;
import com.welvirex.travelTest.been.MaterialLoadingBeen;

import java.util.ArrayList;

class ItemChildClickListener implements BaseQuickAdapter.OnItemChildClickListener {
    final DownLoadMaterial material;

    ItemChildClickListener(DownLoadMaterial downLoadMaterial) {
        this.material = downLoadMaterial;
    }

    @Override
    public void onItemChildClick(BaseQuickAdapter baseQuickAdapter, View view, int i) {
        // The position is used as an index into downloadedFiles.
        DownloadFileBean downProtocol = this.material.downloadedFiles.get(i);
        if (downProtocol.isPressed()) {
            downProtocol.setPressed(false);
        } else {
            downProtocol.setPressed(true);
        }
        this.material.loadingAdapter.notifyDataSetChanged();
        this.material.materialAdapter.notifyDataSetChanged();
        // checkedStates is rebuilt from scratch, with one entry per downloaded file followed by
        // one per unfinished download.
        this.material.checkedStates.clear();
        for (DownloadFileBean downloadedFile : this.material.downloadedFiles) {
            this.material.checkedStates.add(Boolean.valueOf(downloadedFile.isPressed()));
        }
        for (MaterialLoadingBeen materialLoadingBeen : this.material.loadingFiles) {
            this.material.checkedStates.add(Boolean.valueOf(materialLoadingBeen.isPressed()));
        }
        // Any unchecked item makes the label offer select-all; with every item checked it offers
        // to clear all. If both lists are empty there is no false entry, so the label reads 全部取消.
        if (this.material.checkedStates.contains(false)) {
            this.material.allView.setText("全选");
        } else {
            this.material.allView.setText("全部取消");
        }
        // Counts the checked items in both lists. For example, 1 checked file and 2 checked
        // downloads give 删除(3).
        ArrayList arrayList = new ArrayList();
        for (DownloadFileBean downloadedFile : this.material.downloadedFiles) {
            if (downloadedFile.isPressed()) {
                arrayList.add("0");
            }
        }
        for (MaterialLoadingBeen loadingFile : this.material.loadingFiles) {
            if (loadingFile.isPressed()) {
                arrayList.add("0");
            }
        }
        if (arrayList.size() == 0) {
            this.material.deleteView.setText("删除");
        } else {
            this.material.deleteView.setText("删除(" + arrayList.size() + ")");
        }
    }
}
