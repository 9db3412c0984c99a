/*
 * Handles the gallery choice in the image-source popup. If read-storage permission is missing it
 * requests it with request code 103; otherwise it opens the gallery straight away.
 */
package com.welvirex.travelTest.activity;

import android.Manifest;
import android.content.pm.PackageManager;
import android.support.v4.app.ActivityCompat;
import android.support.v4.content.ContextCompat;
import android.view.View;
import android.widget.PopupWindow;

class FeedbackReadStorageClickListener implements View.OnClickListener {
    final FeedbackActivity activity;
    final PopupWindow popupWindow;
    FeedbackReadStorageClickListener(FeedbackActivity activity, PopupWindow window) {
        this.activity = activity;
        this.popupWindow = window;
    }

    @Override
    public void onClick(View v) {
        if (ContextCompat.checkSelfPermission(activity, Manifest.permission.READ_EXTERNAL_STORAGE) != PackageManager.PERMISSION_GRANTED) {
            // The gallery is not opened on this path. The permission answer arrives later in the
            // activity's onRequestPermissionsResult under code 103.
            ActivityCompat.requestPermissions(activity,
                    new String[]{Manifest.permission.READ_EXTERNAL_STORAGE},
                    103);
        } else {
            activity.openGallery();
        }
        // The popup is closed on both branches, whether the gallery opened or a permission request
        // was made.
        popupWindow.dismiss();
    }
}
