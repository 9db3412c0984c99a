/*
 * Starts deletion on the download-material screen. It counts the checked downloaded files and
 * checked unfinished downloads; if any are checked, it opens a confirm dialog whose button
 * listener and cancel listener finish the job, and otherwise it asks the user to select something.
 */
package com.welvirex.travelTest.activity;

import android.app.Dialog;
import android.view.View;

import com.welvirex.bean.DownloadFileBean;
import com.welvirex.travelTest.been.MaterialLoadingBeen;
import com.welvirex.utils.Dialogs;
import com.welvirex.utils.ToastUtils;

class DeleteClickListener implements View.OnClickListener {
       final DownLoadMaterial material;
       /**
        * This is not cleared at the start of onClick. It returns to 0 only through
        * DeleteDialogListener or DialogCancelListener, so a stale value would inflate the next
        * count.
        */
       int pressedCount = 0;

    DeleteClickListener(DownLoadMaterial downLoadMaterial) {
        this.material = downLoadMaterial;
    }

    @Override
    public void onClick(View view) {
        for (DownloadFileBean downProtocol : this.material.downloadedFiles) {
            if (downProtocol.isPressed()) {
                this.pressedCount++;
            }
        }
        for (MaterialLoadingBeen materialLoadingBeen : this.material.loadingFiles) {
            if (materialLoadingBeen.isPressed()) {
                this.pressedCount++;
            }
        }
        if (this.pressedCount >= 1) {
            Dialog showTwoButtonDialog = Dialogs.showTwoButtonDialog(this.material, "是否确认删除？", "取消", "确定", new DeleteDialogListener(this));
            showTwoButtonDialog.show();
            // Cancelling the dialog also resets the counter.
            showTwoButtonDialog.setOnCancelListener(new DialogCancelListener(this));
            return;
        }
        ToastUtils.showToastMessage(this.material, "请选择要删除的视频或文件");
    }
}
