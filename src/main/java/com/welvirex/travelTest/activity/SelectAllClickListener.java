/*
 * Checks or clears every item in both material lists, depending on the select-all button's current
 * text. It then updates that text and the delete button count, and redraws both adapters.
 */
package com.welvirex.travelTest.activity;

import android.text.TextUtils;
import android.view.View;

import com.welvirex.bean.DownloadFileBean;
import com.welvirex.travelTest.been.MaterialLoadingBeen;

class SelectAllClickListener implements View.OnClickListener {

    final DownLoadMaterial material;

    SelectAllClickListener(DownLoadMaterial downLoadMaterial) {
        this.material = downLoadMaterial;
    }

    @Override
    public void onClick(View view) {
        // The text is trimmed before the comparison. Any text other than 全选 is treated as
        // clear-all.
        if (TextUtils.equals(this.material.allView.getText().toString().trim(), "全选")) {
            // The count is both list sizes added together. For example, 3 downloaded files plus 2
            // unfinished downloads give 删除(5), which matches the per-item count the other
            // listeners compute once every item is checked.
            int size = this.material.loadingFiles.size() + this.material.downloadedFiles.size();
            this.material.allView.setText("全部取消");
            this.material.deleteView.setText("删除(" + size + ")");
            for (DownloadFileBean downProtocol : this.material.downloadedFiles) {
                downProtocol.setPressed(true);
            }
            for (MaterialLoadingBeen materialLoadingBeen : this.material.loadingFiles) {
                materialLoadingBeen.setPressed(true);
            }
        } else {
            this.material.allView.setText("全选");
            this.material.deleteView.setText("删除");
            for (DownloadFileBean downloadedFile : this.material.downloadedFiles) {
                downloadedFile.setPressed(false);
            }
            for (MaterialLoadingBeen loadingFile : this.material.loadingFiles) {
                loadingFile.setPressed(false);
            }
        }
        this.material.materialAdapter.notifyDataSetChanged();
        this.material.loadingAdapter.notifyDataSetChanged();
    }
}
