/*
 * Handles the camera choice in the image picker popup. The camera opens only when write-storage
 * permission is already granted; otherwise the permission is requested and the camera stays closed
 * on this click.
 */
package com.welvirex.ui.activity;

import android.Manifest;
import android.content.pm.PackageManager;
import android.support.v4.app.ActivityCompat;
import android.support.v4.content.ContextCompat;
import android.view.View;
import android.widget.PopupWindow;

class WritePermissionClickListener implements View.OnClickListener {
    final FeedBackActivity activity;
    final PopupWindow popup;
    WritePermissionClickListener(FeedBackActivity activity, PopupWindow popup) {
        this.activity = activity;
        this.popup = popup;
    }
    @Override
    public void onClick(View v) {
        if (ContextCompat.checkSelfPermission(activity,
                Manifest.permission.WRITE_EXTERNAL_STORAGE) != PackageManager.PERMISSION_GRANTED) {
            // 104: request code for the write-storage permission
            ActivityCompat.requestPermissions(activity, new String[]{Manifest.permission.WRITE_EXTERNAL_STORAGE}, 104);
        } else {
            activity.openCamera();
        }
        // The popup closes in both branches, whether or not the camera was opened.
        popup.dismiss();
    }
}
