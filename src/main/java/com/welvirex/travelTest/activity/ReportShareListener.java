/*
 * Handles the sharing library's callbacks for the report screen by closing the activity's share
 * dialog at every stage. Each outcome also shows a short toast, and error and cancel use the same
 * failure text, so the user sees no difference between them.
 */
package com.welvirex.travelTest.activity;

import android.widget.Toast;

import com.welvirex.travelTest.utils.ToastUtil;
import com.umeng.socialize.UMShareListener;
import com.umeng.socialize.bean.SHARE_MEDIA;

class ReportShareListener implements UMShareListener {
        final SimulationReprotActivity activity;

        ReportShareListener(SimulationReprotActivity activity) {
            this.activity = activity;
        }

        @Override
        public void onStart(SHARE_MEDIA share_media) {
            // The dialog is closed as soon as sharing begins, before any outcome.
            activity.shareDialog.dismiss();
        }

        @Override
        public void onResult(SHARE_MEDIA platform) {
            activity.shareDialog.dismiss();
            ToastUtil.showShortToast("分享成功");
        }

        @Override
        public void onError(SHARE_MEDIA platform, Throwable t) {
            activity.shareDialog.dismiss();
            ToastUtil.showShortToast("分享失败");
        }

        @Override
        public void onCancel(SHARE_MEDIA platform) {
            activity.shareDialog.dismiss();
            ToastUtil.showShortToast("分享失败");
        }
    }
