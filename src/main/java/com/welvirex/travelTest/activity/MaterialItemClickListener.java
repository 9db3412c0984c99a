/*
 * Handles taps on downloaded-file rows. Outside edit mode it opens the tapped file through
 * openFile. In edit mode it toggles the row's check, then recomputes the select-all label and the
 * delete count from both lists, in the same way as the child-click and press listeners.
 */
package com.welvirex.travelTest.activity;

import android.view.View;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.welvirex.bean.DownloadFileBean;
import com.welvirex.travelTest.been.MaterialLoadingBeen;

import java.util.ArrayList;

class MaterialItemClickListener implements BaseQuickAdapter.OnItemClickListener {
       final DownLoadMaterial material;

    MaterialItemClickListener(DownLoadMaterial downLoadMaterial) {
        this.material = downLoadMaterial;
    }

    @Override
    public void onItemClick(BaseQuickAdapter baseQuickAdapter, View view, int i) {
        // Outside edit mode, checks are never changed.
        if (!this.material.editMode) {
            this.material.openFile(this.material.downloadedFiles.get(i));
            return;
        }
        DownloadFileBean downProtocol = this.material.downloadedFiles.get(i);
        if (downProtocol.isPressed()) {
            downProtocol.setPressed(false);
        } else {
            downProtocol.setPressed(true);
        }
        this.material.loadingAdapter.notifyDataSetChanged();
        this.material.materialAdapter.notifyDataSetChanged();
        // checkedStates is rebuilt with every downloaded file first, then every unfinished
        // download.
        this.material.checkedStates.clear();
        for (DownloadFileBean downloadedFile : this.material.downloadedFiles) {
            this.material.checkedStates.add(Boolean.valueOf(downloadedFile.isPressed()));
        }
        for (MaterialLoadingBeen materialLoadingBeen : this.material.loadingFiles) {
            this.material.checkedStates.add(Boolean.valueOf(materialLoadingBeen.isPressed()));
        }
        // A single unchecked item anywhere keeps the label at select-all.
        if (this.material.checkedStates.contains(false)) {
            this.material.allView.setText("全选");
        } else {
            this.material.allView.setText("全部取消");
        }
        // Counts the checked items in both lists. For example, 2 checked files and 0 checked
        // downloads give 删除(2).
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
        this.material.materialAdapter.notifyDataSetChanged();
    }
}
