/*
 * Listener for a Umeng share. Each callback first dismisses the activity's share dialog, and only
 * a completed share calls completeTask on the activity.
 */
package com.welvirex.travelTest.activity;

import com.welvirex.travelTest.utils.ToastUtil;
import com.umeng.socialize.UMShareListener;
import com.umeng.socialize.bean.SHARE_MEDIA;

class ObtainDiamondShareListener implements UMShareListener {

    final ObtainDiamondActivity activity;

    ObtainDiamondShareListener(ObtainDiamondActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onStart(SHARE_MEDIA share_media) {
        activity.shareHelper.dismiss();
    }

    @Override
    public void onResult(SHARE_MEDIA share_media) {
        activity.shareHelper.dismiss();

        // completeTask runs only from onResult, so a cancelled or failed share never counts.
        activity.completeTask();
    }

    @Override
    public void onError(SHARE_MEDIA share_media, Throwable throwable) {
        activity.shareHelper.dismiss();
        ToastUtil.showShortToast("分享失败");
    }

    @Override
    public void onCancel(SHARE_MEDIA share_media) {
        activity.shareHelper.dismiss();
        // Cancelling shows the same failure toast as an error.
        ToastUtil.showShortToast("分享失败");
    }
}
