/*
 * Confirm button of GiftDialogFragment: like cancel, it first records gift state 2 in
 * AppPreferences, then calls onConfirm on the fragment's listener when one is set.
 */
package com.welvirex.ui.fragment;

import android.view.View;

import com.welvirex.session.AppPreferences;

class GiftDialogConfirmListener implements View.OnClickListener {
    final GiftDialogFragment fragment;

    GiftDialogConfirmListener(GiftDialogFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onClick(View v) {
        AppPreferences.setGiftState(2);
        if (fragment.listener != null) fragment.listener.onConfirm();
    }
}
