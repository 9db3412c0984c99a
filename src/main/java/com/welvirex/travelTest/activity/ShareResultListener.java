/*
 * Share callback that dismisses shareDialog on start, result, error and cancel alike. The dialog
 * therefore closes as soon as sharing begins, and the outcome is not reported to the user.
 */
package com.welvirex.travelTest.activity;

import com.umeng.socialize.UMShareListener;
import com.umeng.socialize.bean.SHARE_MEDIA;

class ShareResultListener implements UMShareListener {
    final ChallengeActivity activity;

    ShareResultListener(ChallengeActivity challengeActivity) {
        this.activity = challengeActivity;
    }

    @Override
    public void onStart(SHARE_MEDIA share_media) {
        this.activity.shareDialog.dismiss();
    }

    @Override
    public void onResult(SHARE_MEDIA share_media) {
        this.activity.shareDialog.dismiss();
    }

    @Override
    public void onError(SHARE_MEDIA share_media, Throwable th) {
        this.activity.shareDialog.dismiss();
    }

    @Override
    public void onCancel(SHARE_MEDIA share_media) {
        this.activity.shareDialog.dismiss();
    }
}
