/*
 * Reports the outcome of a share from ExamCorrectInfoActivity: success, failure and cancel each
 * show their own toast and dismiss the activity's shareHelper, whatever the SHARE_MEDIA, while
 * onStart does nothing, so the sheet stays up until an outcome arrives.
 */
package com.welvirex.travelTest.shenlun.activity.mine;

import com.umeng.socialize.UMShareListener;
import com.umeng.socialize.bean.SHARE_MEDIA;

class ShareResultListener implements UMShareListener {
    final ExamCorrectInfoActivity activity;

    ShareResultListener(ExamCorrectInfoActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onResult(SHARE_MEDIA share_media) {
        activity.showToast("分享成功");
        activity.shareHelper.dismiss();
    }

    @Override
    public void onError(SHARE_MEDIA share_media, Throwable throwable) {
        activity.showToast("分享失败");
        activity.shareHelper.dismiss();
    }

    @Override
    public void onCancel(SHARE_MEDIA share_media) {
        activity.showToast("取消分享");
        activity.shareHelper.dismiss();
    }

    @Override
    public void onStart(SHARE_MEDIA share_media) {}
}
