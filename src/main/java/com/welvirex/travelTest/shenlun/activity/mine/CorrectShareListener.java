/*
 * Reacts to share progress for CatoryCorrectInfoActivity: it shows the activity's progress dialog
 * when sharing starts and, on success, failure or cancel, closes that dialog, shows a toast and
 * dismisses shareHelper.
 */
package com.welvirex.travelTest.shenlun.activity.mine;

import com.umeng.socialize.UMShareListener;
import com.umeng.socialize.bean.SHARE_MEDIA;
import com.umeng.socialize.utils.SocializeUtils;

class CorrectShareListener implements UMShareListener {

    final CatoryCorrectInfoActivity activity;

    CorrectShareListener(CatoryCorrectInfoActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onStart(SHARE_MEDIA platform) {
        SocializeUtils.safeShowDialog(activity.progressDialog);
    }

    @Override
    public void onResult(SHARE_MEDIA platform) {
        // On success the toast comes before the dialog closes; failure and cancel close it first,
        // but all three end by dismissing shareHelper.
        activity.showToast("分享成功");
        SocializeUtils.safeCloseDialog(activity.progressDialog);
        activity.shareHelper.dismiss();
    }

    @Override
    public void onError(SHARE_MEDIA platform, Throwable t) {
        SocializeUtils.safeCloseDialog(activity.progressDialog);
        activity.showToast("分享失败");
        activity.shareHelper.dismiss();
    }

    @Override
    public void onCancel(SHARE_MEDIA platform) {
        SocializeUtils.safeCloseDialog(activity.progressDialog);
        activity.showToast("取消分享");
        activity.shareHelper.dismiss();
    }
}
