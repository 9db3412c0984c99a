package com.welvirex.travelTest.shenlun.activity.mine;

import android.content.DialogInterface;

/**
 * "确定" on the camera-permission notice: closes the notice and leaves the feedback form as it is.
 */
class FeedBackPermissionListener implements DialogInterface.OnClickListener {
    final FeedBackActivity activity;

    FeedBackPermissionListener(FeedBackActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        dialog.dismiss();
    }
}
