/*
 * Turns off ExaminationFragment's share mode each time the dialog it is attached to is dismissed,
 * by any route.
 */
package com.welvirex.cause.fragment;

import android.content.DialogInterface;

class ExaminationDismissListener implements android.content.DialogInterface.OnDismissListener {
    final ExaminationFragment fragment;

    ExaminationDismissListener(ExaminationFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onDismiss(DialogInterface dialog) {
        fragment.setShareMode(false);
    }
}
