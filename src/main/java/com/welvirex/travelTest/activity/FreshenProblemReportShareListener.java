/*
 * Umeng share callback for the report screen that dismisses activity.sharePopup on every share
 * event. A completed share shows a success toast, while an error and a cancellation both show the
 * same failure toast; the start event shows no toast. sharePopup must be non-null by the time any
 * event arrives.
 */
package com.welvirex.travelTest.activity;

import com.welvirex.travelTest.utils.ToastUtil;
import com.umeng.socialize.UMShareListener;
import com.umeng.socialize.bean.SHARE_MEDIA;

class FreshenProblemReportShareListener implements UMShareListener {

    final FreshenProblemReportActivity activity;

    FreshenProblemReportShareListener(FreshenProblemReportActivity
            freshenProblemReportActivity) {
        this.activity = freshenProblemReportActivity;
    }

    @Override
    public void onStart(SHARE_MEDIA shareMedia) {
        activity.sharePopup.dismiss();
    }

    @Override
    public void onResult(SHARE_MEDIA shareMedia) {
        activity.sharePopup.dismiss();
        ToastUtil.showShortToast("分享成功");
    }

    @Override
    public void onError(SHARE_MEDIA shareMedia, Throwable throwable) {
        activity.sharePopup.dismiss();
        ToastUtil.showShortToast("分享失败");

    }

    @Override
    public void onCancel(SHARE_MEDIA shareMedia) {
        activity.sharePopup.dismiss();
        ToastUtil.showShortToast("分享失败");
    }
}
