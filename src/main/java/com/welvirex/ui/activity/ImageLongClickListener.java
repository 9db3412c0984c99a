/*
 * On a long press in the detail WebView, checks whether the press landed on an image. If it did,
 * it shows a save dialog whose listener keeps the hit result for the download.
 */
package com.welvirex.ui.activity;

import android.view.View;
import android.webkit.WebView;

import com.welvirex.utils.Dialogs;

class ImageLongClickListener implements View.OnLongClickListener {
    final OtherDetailsActivity activity;

    ImageLongClickListener(OtherDetailsActivity activity) {
        this.activity = activity;
    }

    @Override
    public boolean onLongClick(View v) {
        WebView.HitTestResult hitTestResult = activity.webView.getHitTestResult();
        //如果是图片类型
        if (hitTestResult.getType() == WebView.HitTestResult.IMAGE_TYPE) {
            // 弹出保存图片的对话框
            Dialogs.showTwoButtonDialog(activity, "是否保存图片吗？", "保存", "取消", new SaveImageDialogListener(this, hitTestResult)).show();
        }
        // Returning false leaves the long press unconsumed, so the WebView's own long-press
        // handling still runs.
        return false;
    }
}
