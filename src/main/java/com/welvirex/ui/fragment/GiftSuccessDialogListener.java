/*
 * Button handler for GiftSuccessDialogFragment: it calls onConfirm on the fragment's listener and
 * ignores the click when that listener is null.
 */
package com.welvirex.ui.fragment;

import android.view.View;

class GiftSuccessDialogListener implements View.OnClickListener {
    final GiftSuccessDialogFragment fragment;

    GiftSuccessDialogListener(GiftSuccessDialogFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onClick(View v) {
        if (fragment.listener != null) fragment.listener.onConfirm();
    }
}
