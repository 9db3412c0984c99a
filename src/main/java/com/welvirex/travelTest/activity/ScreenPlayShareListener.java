/*
 * Reacts to share callbacks for ScreenPlayActivity. Every callback hides the loading indicator. A
 * finished share also logs the face-to-face share analytics event and shows a success toast, while
 * failure and cancel both show the same failure toast.
 */
package com.welvirex.travelTest.activity;

import com.welvirex.constants.EventKeys;
import com.welvirex.travelTest.utils.ToastUtil;
import com.umeng.analytics.MobclickAgent;
import com.umeng.socialize.UMShareListener;
import com.umeng.socialize.bean.SHARE_MEDIA;

class ScreenPlayShareListener implements UMShareListener {

    final ScreenPlayActivity activity;

    ScreenPlayShareListener(ScreenPlayActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onStart(SHARE_MEDIA share_media) {
        // Loading is hidden as soon as the share starts, before any result arrives.
        activity.hideLoading();
    }

    @Override
    public void onResult(SHARE_MEDIA share_media) {
        MobclickAgent.onEvent(activity, EventKeys.FACE_TO_FACE_SHARE);
        activity.hideLoading();
        ToastUtil.showShortToast("分享成功");
    }

    @Override
    public void onError(SHARE_MEDIA share_media, Throwable throwable) {
        activity.hideLoading();
        ToastUtil.showShortToast("分享失败");
    }

    @Override
    public void onCancel(SHARE_MEDIA share_media) {
        activity.hideLoading();
        ToastUtil.showShortToast("分享失败");
    }
}
