/*
 * Resets the exam delete click listener's selection count to zero when its confirmation dialog is
 * cancelled.
 */
package com.welvirex.travelTest.activity;

import android.content.DialogInterface;

class ExamiDeleteCancelListener implements DialogInterface.OnCancelListener {
    final ExamiDeleteClickListener owner;

    ExamiDeleteCancelListener(ExamiDeleteClickListener listener) {
        owner = listener;
    }

    @Override
    public void onCancel(DialogInterface dialog) {
        owner.selectedCount = 0;
    }
}
