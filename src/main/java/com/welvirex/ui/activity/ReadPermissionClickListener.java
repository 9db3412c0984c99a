/*
 * Handles the gallery choice in the image picker popup. With read-storage permission the gallery
 * opens at once; without it, only the permission request is made on this click.
 */
package com.welvirex.ui.activity;

import android.Manifest;
import android.content.pm.PackageManager;
import android.support.v4.app.ActivityCompat;
import android.support.v4.content.ContextCompat;
import android.view.View;
import android.widget.PopupWindow;

class ReadPermissionClickListener implements View.OnClickListener {
    final FeedBackActivity activity;
    final PopupWindow popup;
    ReadPermissionClickListener(FeedBackActivity activity, PopupWindow popup) {
        this.activity = activity;
        this.popup = popup;
    }
    @Override
    public void onClick(View v) {
        if (ContextCompat.checkSelfPermission(activity,
                Manifest.permission.READ_EXTERNAL_STORAGE) != PackageManager.PERMISSION_GRANTED) {
            // 103: request code for the read-storage permission
            ActivityCompat.requestPermissions(activity, new String[]{Manifest.permission.READ_EXTERNAL_STORAGE}, 103);
        } else {
            activity.openGallery();
        }
        // The popup closes in both branches, including while the permission request is still
        // pending.
        popup.dismiss();
    }
}
