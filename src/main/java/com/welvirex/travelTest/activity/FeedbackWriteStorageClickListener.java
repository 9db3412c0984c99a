/*
 * Handles the camera choice in the image-source popup. If write-storage permission is missing it
 * requests it with request code 104; otherwise it opens the camera straight away.
 */
package com.welvirex.travelTest.activity;

import android.Manifest;
import android.content.pm.PackageManager;
import android.support.v4.app.ActivityCompat;
import android.support.v4.content.ContextCompat;
import android.view.View;
import android.widget.PopupWindow;

class FeedbackWriteStorageClickListener implements View.OnClickListener {
    final FeedbackActivity activity;
    final PopupWindow popupWindow;
    FeedbackWriteStorageClickListener(FeedbackActivity activity, PopupWindow window) {
        this.activity = activity;
        this.popupWindow = window;
    }

    @Override
    public void onClick(View v) {
        if (ContextCompat.checkSelfPermission(activity, Manifest.permission.WRITE_EXTERNAL_STORAGE) != PackageManager.PERMISSION_GRANTED) {
            // The camera is not opened on this path. The permission answer arrives later in the
            // activity's onRequestPermissionsResult under code 104.
            ActivityCompat.requestPermissions(activity,
                    new String[]{Manifest.permission.WRITE_EXTERNAL_STORAGE},
                    104);
        } else {
            activity.openCamera();
        }
        // The popup is closed on both branches, whether the camera opened or a permission request
        // was made.
        popupWindow.dismiss();
    }
}
