/*
 * Closes the share dialog on every Umeng share callback. Start, result, error and cancel all
 * cancel activity.shareDialog, so the dialog goes away as soon as sharing begins, and the later
 * calls cancel a dialog that is already closed.
 */
package com.welvirex.ui.activity;

import com.umeng.socialize.UMShareListener;
import com.umeng.socialize.bean.SHARE_MEDIA;

class OtherDetailsShareResultListener implements UMShareListener {
    final OtherDetailsActivity activity;

    OtherDetailsShareResultListener(OtherDetailsActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onStart(SHARE_MEDIA media) {
        activity.shareDialog.cancel();
    }

    @Override
    public void onResult(SHARE_MEDIA media) {
        activity.shareDialog.cancel();
    }

    @Override
    public void onError(SHARE_MEDIA media, Throwable error) {
        activity.shareDialog.cancel();
    }

    @Override
    public void onCancel(SHARE_MEDIA media) {
        activity.shareDialog.cancel();
    }
}
