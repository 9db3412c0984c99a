/*
 * Opens the gallery picker for a new avatar with request code 160 when storage read permission is
 * granted, and otherwise requests that permission. The popup is dismissed in both cases.
 */
package com.welvirex.ui.activity;

import android.Manifest;
import android.content.pm.PackageManager;
import android.support.v4.app.ActivityCompat;
import android.support.v4.content.ContextCompat;
import android.view.View;

import com.welvirex.utils.PhotoUtils;

class PickGalleryClick implements View.OnClickListener {
    final PersonalIconActivity activity;

    PickGalleryClick(PersonalIconActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        if (ContextCompat.checkSelfPermission(activity,
                Manifest.permission.READ_EXTERNAL_STORAGE) != PackageManager.PERMISSION_GRANTED) {
            // This path only asks for permission under request code 4; it does not open the
            // gallery itself.
            ActivityCompat.requestPermissions(activity, new String[]{Manifest.permission
                    .READ_EXTERNAL_STORAGE}, 4);
        } else {
            PhotoUtils.pickFromGallery(activity, 160);
        }
        activity.popupWindow.dismiss();
    }
}
