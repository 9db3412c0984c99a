/*
 * Reacts to share events from the UMeng share library. Each event dismisses the activity's share
 * dialog, and result, error and cancel also show a short toast naming the outcome.
 */
package com.welvirex.travelTest.shenlun.activity.exam;

import com.welvirex.travelTest.utils.ToastUtil;
import com.umeng.socialize.UMShareListener;
import com.umeng.socialize.bean.SHARE_MEDIA;

class ExamResultShareListener implements UMShareListener {

    final ExamResultActivity activity;

    ExamResultShareListener(ExamResultActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onStart(SHARE_MEDIA share_media) {
        // Start only dismisses the dialog, with no toast. shareHelper must already exist, as the
        // share click creates it before showing.
        activity.shareHelper.dismiss();
    }

    @Override
    public void onResult(SHARE_MEDIA share_media) {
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
        ToastUtil.showShortToast("取消分享");
    }
}
