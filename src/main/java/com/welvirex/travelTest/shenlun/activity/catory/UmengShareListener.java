/*
 * Umeng share-status listener for CatoryCorrectInfoActivity. It dismisses the activity's
 * shareHelper panel on every callback, and on result, error or cancel it also shows a matching
 * toast.
 */
package com.welvirex.travelTest.shenlun.activity.catory;

import com.umeng.socialize.UMShareListener;
import com.umeng.socialize.bean.SHARE_MEDIA;

class UmengShareListener implements UMShareListener {
    final CatoryCorrectInfoActivity activity;

    UmengShareListener(CatoryCorrectInfoActivity activity) {
        this.activity = activity;
    }

    /**
     * At start only the panel is dismissed, and no toast is shown.
     */
    @Override
    public void onStart(SHARE_MEDIA platform) {
        //分享开始的回调
        activity.shareHelper.dismiss();
    }

    @Override
    public void onResult(SHARE_MEDIA platform) {
        activity.showToast("分享成功");
        activity.shareHelper.dismiss();
    }

    /**
     * The Throwable is not shown or logged. The user sees only a generic failure toast.
     */
    @Override
    public void onError(SHARE_MEDIA platform, Throwable t) {
        activity.showToast("分享失败");
        activity.shareHelper.dismiss();
    }

    @Override
    public void onCancel(SHARE_MEDIA platform) {
        activity.showToast("取消分享");
        activity.shareHelper.dismiss();
    }
}
