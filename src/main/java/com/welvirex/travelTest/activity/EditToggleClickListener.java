/*
 * Switches the download-material screen between normal mode and edit mode. When the edit button
 * reads "取消", it first clears every check. It then flips editMode, shows or hides the row
 * selection state and the bottom bar, and redraws both adapters. In every case it ends by
 * recounting the checked items into the delete button's label.
 */
package com.welvirex.travelTest.activity;

import android.view.View;

import com.welvirex.bean.DownloadFileBean;
import com.welvirex.travelTest.been.MaterialLoadingBeen;
import com.welvirex.travelTest.utils.ToastUtil;

import java.util.ArrayList;
import java.util.Iterator;

class EditToggleClickListener implements View.OnClickListener {
    final DownLoadMaterial material;

    EditToggleClickListener(DownLoadMaterial downLoadMaterial) {
        this.material = downLoadMaterial;
    }

    @Override
    public void onClick(View view) {
        // "取消" is the text set when edit mode is entered, so this branch clears all checks before
        // edit mode is left.
        if (this.material.editView.getText().equals("取消")) {
            for (DownloadFileBean downProtocol : this.material.downloadedFiles) {
                downProtocol.setPressed(false);
            }
            for (MaterialLoadingBeen materialLoadingBeen : this.material.loadingFiles) {
                materialLoadingBeen.setPressed(false);
            }
        }
        // With nothing in selectedItems, the mode stays unchanged and a toast says there is no
        // downloaded content.
        if (this.material.selectedItems.size() <= 0) {
            ToastUtil.showShortToast("暂无下载内容");
        } else {
            // Leaving edit mode turns off the visual flag on every row and hides the bottom bar.
            if (this.material.editMode) {
                this.material.editMode = false;
                Iterator<DownloadFileBean> it = this.material.downloadedFiles.iterator();
                while (it.hasNext()) {
                    it.next().setVisual(false);
                }
                for (MaterialLoadingBeen materialLoadingBeen : this.material.loadingFiles) {
                    materialLoadingBeen.setVisual(false);
                }
                this.material.bottomLayout.setVisibility(View.GONE);
                this.material.editView.setText("编辑");
            } else {
                this.material.editMode = true;
                for (DownloadFileBean downProtocol : this.material.downloadedFiles) {
                    downProtocol.setVisual(true);
                }
                for (MaterialLoadingBeen materialLoadingBeen : this.material.loadingFiles) {
                    materialLoadingBeen.setVisual(true);
                }
                this.material.bottomLayout.setVisibility(View.VISIBLE);
                this.material.editView.setText("取消");
                // Entering edit mode always resets the select-all label.
                this.material.allView.setText("全选");
            }
            this.material.materialAdapter.notifyDataSetChanged();
            this.material.loadingAdapter.notifyDataSetChanged();
        }
        // Only the list's size matters, with one entry per checked item. For example, 2 checked
        // files and 1 checked download give the label 删除(3), while none gives plain 删除.
        ArrayList arrayList = new ArrayList();
        for (DownloadFileBean downProtocol : this.material.downloadedFiles) {
            if (downProtocol.isPressed()) {
                arrayList.add("0");
            }
        }
        for (MaterialLoadingBeen materialLoadingBeen : this.material.loadingFiles) {
            if (materialLoadingBeen.isPressed()) {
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
