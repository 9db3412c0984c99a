package com.welvirex.travelTest.activity;

import android.content.DialogInterface;

/**
 * "确定" on the storage-permission-denied notice of SaoMaActivity: closes the notice and leaves the
 * user on the scanner.
 */
class StoragePermissionDialogListener implements DialogInterface.OnClickListener {
    final SaoMaActivity activity;

    StoragePermissionDialogListener(SaoMaActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        dialog.dismiss();
    }
}
