package com.welvirex.ui.activity;

import com.welvirex.travelTest.utils.ToastUtil;
import com.umeng.socialize.UMShareListener;
import com.umeng.socialize.bean.SHARE_MEDIA;

/**
 * Every callback dismisses shareHelper, so the panel closes on start, success, error and cancel
 * alike.
 */
class ActiveDetailsShareResultListener implements UMShareListener {

    final ActiveDetailsActivity activity;

    ActiveDetailsShareResultListener(ActiveDetailsActivity activeDetailsActivity) {
        this.activity = activeDetailsActivity;
    }

    @Override
    public void onStart(SHARE_MEDIA share_media) {
        activity.shareHelper.dismiss();
    }

    @Override
    public void onResult(SHARE_MEDIA share_media) {
        // The page script is told code 2 (shared) only on success, through the same callback
        // that gets the pay codes 0 and 1. A cancel shows the same toast as an error.
        activity.callJs(2);
        activity.shareHelper.dismiss();
        ToastUtil.showShortToast("分享成功");
    }

    @Override
    public void onError(SHARE_MEDIA share_media, Throwable throwable) {
        activity.shareHelper.dismiss();
        ToastUtil.showShortToast("分享失败");

    }

    @Override
    public void onCancel(SHARE_MEDIA share_media) {
        activity.shareHelper.dismiss();
        ToastUtil.showShortToast("分享失败");

    }
}
