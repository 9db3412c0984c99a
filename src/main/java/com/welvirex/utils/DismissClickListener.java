/*
 * Button handler that only dismisses its dialog; showConfirmDialog uses it for the cancel button.
 */
package com.welvirex.utils;

import android.content.DialogInterface;

final class DismissClickListener implements DialogInterface.OnClickListener {
    @Override
    public void onClick(DialogInterface dialog, int which) {
        dialog.dismiss();
    }
}
