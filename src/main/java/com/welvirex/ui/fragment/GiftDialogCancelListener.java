/*
 * Cancel button of GiftDialogFragment: it records gift state 2 in AppPreferences, then calls
 * onCancel on the fragment's listener if one is set. Without a listener, only the state is
 * written.
 */
package com.welvirex.ui.fragment;

import android.view.View;

import com.welvirex.session.AppPreferences;

class GiftDialogCancelListener implements View.OnClickListener {
    final GiftDialogFragment fragment;

    GiftDialogCancelListener(GiftDialogFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onClick(View v) {
        AppPreferences.setGiftState(2);
        if (fragment.listener != null) fragment.listener.onCancel();
    }
}
