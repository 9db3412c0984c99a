package com.welvirex.travelTest.activity;

import android.widget.Toast;

import com.umeng.socialize.UMShareListener;
import com.umeng.socialize.bean.SHARE_MEDIA;

/**
 * Every share outcome closes the share dialog. Only success and failure show a toast.
 */
class ChallengeShareListener implements UMShareListener {
    final ChallengeCompetitionActivity activity;

    ChallengeShareListener(ChallengeCompetitionActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onStart(SHARE_MEDIA share_media) {
        // The dialog is closed as soon as sharing starts, not only when it ends.
        activity.shareDialog.dismiss();
    }

    @Override
    public void onResult(SHARE_MEDIA share_media) {
        activity.shareDialog.dismiss();
        Toast.makeText(activity,"分享成功",
                Toast.LENGTH_SHORT).show();
    }

    @Override
    public void onError(SHARE_MEDIA share_media, Throwable throwable) {
        activity.shareDialog.dismiss();
        Toast.makeText(activity,"分享失败",
                Toast.LENGTH_SHORT).show();
    }

    @Override
    public void onCancel(SHARE_MEDIA share_media) {
        activity.shareDialog.dismiss();
    }
}
