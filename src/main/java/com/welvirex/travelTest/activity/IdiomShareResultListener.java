/*
 * Relays each Umeng share outcome for IdiomActivity to its UI. The listener holds no dialog of its
 * own; each callback reads the activity's current shareDialog field.
 */
package com.welvirex.travelTest.activity;

import com.welvirex.utils.ToastUtils;
import com.umeng.socialize.UMShareListener;
import com.umeng.socialize.bean.SHARE_MEDIA;

/**
 * Every share outcome closes the share dialog. Success, error and cancel also show a toast, while
 * start does not.
 */
class IdiomShareResultListener implements UMShareListener {
    private final IdiomActivity activity;

    IdiomShareResultListener(IdiomActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onStart(SHARE_MEDIA share_media) {
        // The dialog closes as soon as sharing begins, before any result arrives, so the later
        // callbacks call dismiss again on it.
        activity.shareDialog.dismiss();
    }

    @Override
    public void onResult(SHARE_MEDIA share_media) {
        activity.shareDialog.dismiss();
        ToastUtils.showToastMessage(activity, "分享成功");
    }

    @Override
    public void onError(SHARE_MEDIA share_media, Throwable throwable) {
        activity.shareDialog.dismiss();
        ToastUtils.showToastMessage(activity, "分享失败");
    }

    @Override
    public void onCancel(SHARE_MEDIA share_media) {
        activity.shareDialog.dismiss();
        ToastUtils.showToastMessage(activity, "分享取消");
    }
}
