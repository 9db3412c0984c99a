package com.welvirex.ui.fragment;

import android.view.View;

class GiftSuccessDialogListener implements View.OnClickListener {
    final GiftSuccessDialogFragment fragment;

    GiftSuccessDialogListener(GiftSuccessDialogFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onClick(View v) {
        // The success button reports onCancel, not onConfirm, to the listener.
        if (fragment.listener != null) fragment.listener.onCancel();
    }
}
