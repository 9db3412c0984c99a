/*
 * Counts the pressed entries across the activity's downloaded files and still-loading materials.
 * It then opens a two-button delete confirmation dialog, or, with none pressed, shows a toast
 * asking for a selection. The count lives in a field that the dialog's button and cancel listeners
 * reset to zero.
 */
package com.welvirex.travelTest.activity;

import android.app.Dialog;
import android.view.View;

import com.welvirex.bean.DownloadFileBean;
import com.welvirex.travelTest.been.MaterialLoadingBeen;
import com.welvirex.utils.Dialogs;
import com.welvirex.utils.ToastUtils;

// 删除
class ExamiDeleteClickListener implements View.OnClickListener {
    final DownLoadExami activity;
    int selectedCount;

    ExamiDeleteClickListener(DownLoadExami exami) {
        activity = exami;
        selectedCount = 0;
    }

    @Override
    public void onClick(View v) {
        for (DownloadFileBean bean : activity.downloadedFiles) {
            if (bean.isPressed()) {
                selectedCount++;
            }
        }
        for (MaterialLoadingBeen bean : activity.loadingFiles) {
            if (bean.isPressed()) {
                selectedCount++;
            }
        }

        if (selectedCount >= 1) {
            Dialog dialog = Dialogs.showTwoButtonDialog(activity, "是否确认删除？", "取消", "确定", new ExamiDeleteConfirmListener(this));
            dialog.show();
            // Cancelling the dialog zeroes the count through this listener.
            dialog.setOnCancelListener(new ExamiDeleteCancelListener(this));
        } else {
            ToastUtils.showToastMessage(activity, "请选择要删除的视频或文件");
        }
    }
}
