/*
 * Turns off ExaminationFragment's share mode on every key event in the dialog it is attached to,
 * both key-down and key-up.
 */
package com.welvirex.cause.fragment;

import android.content.DialogInterface;
import android.view.KeyEvent;

class ExaminationKeyListener implements android.content.DialogInterface.OnKeyListener {
    final ExaminationFragment fragment;

    ExaminationKeyListener(ExaminationFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public boolean onKey(DialogInterface dialog, int keyCode, KeyEvent event) {
        // Returning false leaves the event unconsumed, so the dialog still handles it normally.
        fragment.setShareMode(false);
        return false;
    }
}
