/*
 * Runs when the dialog appears: it makes the window focusable again, undoing the not-focusable
 * flag set when the dialog was built, and pushes the changed attributes to the window manager so
 * the change takes effect.
 */
package com.welvirex.live.base;

import android.content.Context;
import android.content.DialogInterface;
import android.view.WindowManager;

class DialogShowListener implements DialogInterface.OnShowListener {
    final BaseDialogFragment fragment;

    DialogShowListener(BaseDialogFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onShow(DialogInterface dialogInterface) {
        // The dialog may already be gone by the time this runs, and then there is no window to
        // update.
        if (fragment.getDialog() == null) {
            return;
        }
        // Remove the WindowManager.LayoutParams.FLAG_NOT_FOCUSABLE flag.
        fragment.getDialog().getWindow().clearFlags(WindowManager.LayoutParams.FLAG_NOT_FOCUSABLE);
        WindowManager wm = (WindowManager) fragment.getActivity().getSystemService(Context.WINDOW_SERVICE);
        wm.updateViewLayout(fragment.getDialog().getWindow().getDecorView(), fragment.getDialog().getWindow().getAttributes());
    }
}
