/*
 * Click handler for SaoMaActivity that runs the storage permission check before openGallery.
 */
package com.welvirex.travelTest.activity;

import android.Manifest;
import android.content.pm.PackageManager;
import android.os.Build;
import android.support.v4.app.ActivityCompat;
import android.support.v4.content.ContextCompat;
import android.view.View;

/**
 * Opens the gallery only once write access to external storage is held; otherwise it asks for the
 * permission first.
 */
class SaoMaStoragePermissionListener implements View.OnClickListener {

    final SaoMaActivity activity;

    SaoMaStoragePermissionListener(SaoMaActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        // Below API 23 the permission is granted at install, so the gallery opens at once.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            if (ContextCompat.checkSelfPermission(activity, Manifest.permission.WRITE_EXTERNAL_STORAGE) != PackageManager.PERMISSION_GRANTED) {
                // After the request, this click does nothing more; the result arrives at the
                // activity with request code 101.
                ActivityCompat.requestPermissions(activity, new String[]{Manifest.permission.WRITE_EXTERNAL_STORAGE}, 101);
            } else {
                activity.openGallery();
            }
        } else {
            activity.openGallery();
        }
    }
}
