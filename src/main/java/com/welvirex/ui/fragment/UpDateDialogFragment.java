package com.welvirex.ui.fragment;

import android.support.v4.app.DialogFragment;

/**
 * Update prompt whose buttons report to listener: UpdateDialogClickListener2 confirms,
 * UpdateDialogClickListener1 and UpdateDialogClickListener3 cancel. With no listener set, the
 * clicks are ignored.
 */
public class UpDateDialogFragment extends DialogFragment {
    UpdateListener listener;

    /**
     * Host hook for the two answers of the update prompt.
     */
    public interface UpdateListener {
        void onConfirm();

        void onCancel();
    }
}
