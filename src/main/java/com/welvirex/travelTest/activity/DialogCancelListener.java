/*
 * Resets DeleteClickListener's counter when the confirm dialog is cancelled, so the next delete
 * click counts checked items from zero.
 */
package com.welvirex.travelTest.activity;

import android.content.DialogInterface;

class DialogCancelListener implements DialogInterface.OnCancelListener {

    final DeleteClickListener parent;

    DialogCancelListener(DeleteClickListener deleteClickListener) {
        this.parent = deleteClickListener;
    }

    @Override
    public void onCancel(DialogInterface dialogInterface) {
        this.parent.pressedCount = 0;
    }
}
