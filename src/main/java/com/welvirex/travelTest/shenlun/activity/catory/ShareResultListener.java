/*
 * UMShareListener that dismisses the result screen's share dialog on every callback. On result,
 * error and cancel it also shows a short toast.
 */
package com.welvirex.travelTest.shenlun.activity.catory;

import com.welvirex.travelTest.utils.ToastUtil;
import com.umeng.socialize.UMShareListener;
import com.umeng.socialize.bean.SHARE_MEDIA;

class ShareResultListener implements UMShareListener {
    final CatoryResultActivity activity;

    ShareResultListener(CatoryResultActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onStart(SHARE_MEDIA share_media) {
        // The dialog closes as soon as sharing starts. These callbacks rely on shareHelper
        // existing, and ShareClickListener creates it on its first tap.
        activity.shareHelper.dismiss();
    }

    @Override
    public void onResult(SHARE_MEDIA share_media) {
        activity.shareHelper.dismiss();
        ToastUtil.showShortToast("分享成功");
    }

    @Override
    public void onError(SHARE_MEDIA share_media, Throwable error) {
        activity.shareHelper.dismiss();
        ToastUtil.showShortToast("分享失败");
    }

    @Override
    public void onCancel(SHARE_MEDIA share_media) {
        activity.shareHelper.dismiss();
        ToastUtil.showShortToast("取消分享");
    }
}
