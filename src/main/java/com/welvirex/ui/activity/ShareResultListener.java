/*
 * Tracks a share from the face-to-face screen: onStart shows the progress dialog, and the success,
 * failure and cancel callbacks each close it, show a toast and dismiss shareHelper.
 */
package com.welvirex.ui.activity;

import android.widget.Toast;

import com.welvirex.constants.EventKeys;
import com.umeng.analytics.MobclickAgent;
import com.umeng.socialize.UMShareListener;
import com.umeng.socialize.bean.SHARE_MEDIA;
import com.umeng.socialize.utils.SocializeUtils;

class ShareResultListener implements com.umeng.socialize.UMShareListener {
    final FacetoFaceActivity activity;

    ShareResultListener(FacetoFaceActivity activity) { this.activity = activity; }

    @Override
    public void onStart(SHARE_MEDIA platform) {
        SocializeUtils.safeShowDialog(activity.progressDialog);
    }

    @Override
    public void onResult(SHARE_MEDIA platform) {
        // Only a successful share records the FACE_TO_FACE_SHARE analytics event; failure and
        // cancel skip it.
        MobclickAgent.onEvent(activity, EventKeys.FACE_TO_FACE_SHARE);
        Toast.makeText(activity, "分享成功", Toast.LENGTH_SHORT).show();
        SocializeUtils.safeCloseDialog(activity.progressDialog);
        activity.shareHelper.dismiss();
    }

    @Override
    public void onError(SHARE_MEDIA platform, Throwable t) {
        SocializeUtils.safeCloseDialog(activity.progressDialog);
        Toast.makeText(activity, "分享失败", Toast.LENGTH_SHORT).show();
        activity.shareHelper.dismiss();
    }

    @Override
    public void onCancel(SHARE_MEDIA platform) {
        SocializeUtils.safeCloseDialog(activity.progressDialog);
        Toast.makeText(activity, "取消分享", Toast.LENGTH_SHORT).show();
        activity.shareHelper.dismiss();
    }
}
