/*
 * Button handler for GiftErrorDialogFragment that forwards the click to the fragment listener's
 * onConfirm. When no listener is set, the click does nothing.
 */
package com.welvirex.ui.fragment;

import android.view.View;

class GiftErrorDialogListener implements View.OnClickListener {
    final GiftErrorDialogFragment fragment;

    GiftErrorDialogListener(GiftErrorDialogFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onClick(View v) {
        if (fragment.listener != null) {
            fragment.listener.onConfirm();
        }
    }
}
