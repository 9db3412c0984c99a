package com.welvirex.travelTest.activity;

import android.content.DialogInterface;

/**
 * "确定" on the camera-permission-denied notice of SaoMaActivity: closes the notice and leaves the
 * user on the scanner.
 */
class CameraPermissionDialogListener implements DialogInterface.OnClickListener {
    final SaoMaActivity activity;

    CameraPermissionDialogListener(SaoMaActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        dialog.dismiss();
    }
}
