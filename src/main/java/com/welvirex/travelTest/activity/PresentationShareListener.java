/*
 * Reacts to Umeng share events for PresentationActivity. Every event closes the dialog held in
 * activity.shareUtils, which PresentationShareHandler creates. Every event except the start also
 * shows a result toast.
 */
package com.welvirex.travelTest.activity;

import com.welvirex.travelTest.utils.ToastUtil;
import com.umeng.socialize.UMShareListener;
import com.umeng.socialize.bean.SHARE_MEDIA;

class PresentationShareListener implements UMShareListener {

    final PresentationActivity activity;

    PresentationShareListener(PresentationActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onStart(SHARE_MEDIA share_media) {
        activity.shareUtils.dismiss();
    }

    @Override
    public void onResult(SHARE_MEDIA share_media) {
        activity.shareUtils.dismiss();
        ToastUtil.showShortToast("分享成功");
    }

    @Override
    public void onError(SHARE_MEDIA share_media, Throwable throwable) {
        activity.shareUtils.dismiss();
        ToastUtil.showShortToast("分享失败");
    }

    /**
     * A cancelled share shows the same failure toast as an error.
     */
    @Override
    public void onCancel(SHARE_MEDIA share_media) {
        activity.shareUtils.dismiss();
        ToastUtil.showShortToast("分享失败");
    }
}
