package com.welvirex.travelTest.activity;

import com.welvirex.utils.ToastUtils;
import com.umeng.socialize.UMShareListener;
import com.umeng.socialize.bean.SHARE_MEDIA;

/**
 * Share callback that closes the activity's share dialog at each stage of a share; success,
 * failure and cancellation also show a toast, while the start callback shows none.
 */
class ShareListener implements UMShareListener {
    final RandomSelfTestActivity activity;

    ShareListener(RandomSelfTestActivity activity) {
        this.activity = activity;
    }

    /**
     * 分享开始的回调
     */
    @Override
    public void onStart(SHARE_MEDIA platform) {
        // The dialog is closed when the share starts, so it is already gone while the share runs
        // and the later callbacks call dismiss on it again.
        activity.shareDialog.dismiss();
    }

    /**
     * 分享成功的回调
     */
    @Override
    public void onResult(SHARE_MEDIA platform) {
        activity.shareDialog.dismiss();
        ToastUtils.showToastMessage(activity, "分享成功");
    }

    /**
     * 分享失败的回调
     */
    @Override
    public void onError(SHARE_MEDIA platform, Throwable t) {
        activity.shareDialog.dismiss();
        ToastUtils.showToastMessage(activity, "分享失败");
    }

    /**
     * 分享取消的回调
     */
    @Override
    public void onCancel(SHARE_MEDIA platform) {
        activity.shareDialog.dismiss();
        ToastUtils.showToastMessage(activity, "分享取消");
    }
}
