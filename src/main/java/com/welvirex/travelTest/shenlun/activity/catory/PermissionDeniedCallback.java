package com.welvirex.travelTest.shenlun.activity.catory;

import android.content.DialogInterface;

/**
 * "确定" on the permission-denied notice: closes the notice and leaves the user on the answer page.
 */
class PermissionDeniedCallback implements DialogInterface.OnClickListener {
    final CatoryAnswerActivity activity;

    PermissionDeniedCallback(CatoryAnswerActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        dialog.dismiss();
    }
}
