/*
 * Toggles the check on an unfinished-download row when DownLoadIngMaterialAdapter reports a child
 * click, which passes only the row position. It then updates the select-all label and the delete
 * button count to reflect the checks across both lists.
 */
package com.welvirex.travelTest.activity;

import com.welvirex.bean.DownloadFileBean;
import com.welvirex.travelTest.adapter.DownLoadIngMaterialAdapter;
import com.welvirex.travelTest.been.MaterialLoadingBeen;

import java.util.ArrayList;

class MaterialPressListener implements DownLoadIngMaterialAdapter.OnItemChildClickListener {
    final DownLoadMaterial material;

    MaterialPressListener(DownLoadMaterial downLoadMaterial) {
        this.material = downLoadMaterial;
    }

    @Override
    public void onItemChildClick(int i) {
        // The position is used as an index into loadingFiles, not downloadedFiles.
        MaterialLoadingBeen materialLoadingBeen = this.material.loadingFiles.get(i);
        if (materialLoadingBeen.isPressed()) {
            materialLoadingBeen.setPressed(false);
        } else {
            materialLoadingBeen.setPressed(true);
        }
        this.material.loadingAdapter.notifyDataSetChanged();
        this.material.materialAdapter.notifyDataSetChanged();
        // checkedStates is rebuilt from scratch on each click, so it never holds stale entries
        // from a previous click.
        this.material.checkedStates.clear();
        for (DownloadFileBean downProtocol : this.material.downloadedFiles) {
            this.material.checkedStates.add(Boolean.valueOf(downProtocol.isPressed()));
        }
        for (MaterialLoadingBeen loadingFile : this.material.loadingFiles) {
            this.material.checkedStates.add(Boolean.valueOf(loadingFile.isPressed()));
        }
        // The label offers select-all while any item is unchecked. With both lists empty it reads
        // 全部取消.
        if (this.material.checkedStates.contains(false)) {
            this.material.allView.setText("全选");
        } else {
            this.material.allView.setText("全部取消");
        }
        // For example, 1 checked file plus 1 checked download give the label 删除(2).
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
