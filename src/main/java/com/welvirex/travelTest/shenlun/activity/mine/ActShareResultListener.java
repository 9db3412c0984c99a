/*
 * Umeng share callback for ActActivity that calls dismiss on the activity's shareHelper at every
 * stage of a share (start, result, error and cancel), so the helper is dismissed as soon as
 * sharing begins, whichever way it ends.
 */
package com.welvirex.travelTest.shenlun.activity.mine;

import com.umeng.socialize.UMShareListener;
import com.umeng.socialize.bean.SHARE_MEDIA;

class ActShareResultListener implements UMShareListener {
    final ActActivity activity;

    ActShareResultListener(ActActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onStart(SHARE_MEDIA platform) {
        this.activity.shareHelper.dismiss();
    }

    @Override
    public void onResult(SHARE_MEDIA platform) {
        this.activity.shareHelper.dismiss();
    }

    @Override
    public void onError(SHARE_MEDIA platform, Throwable t) {
        this.activity.shareHelper.dismiss();
    }

    @Override
    public void onCancel(SHARE_MEDIA platform) {
        this.activity.shareHelper.dismiss();
    }
}
