/*
 * Close-button click handler that dismisses the owning dialog fragment, allowing state loss if
 * state was already saved.
 */
package com.welvirex.live.base;

import android.view.View;

class DialogCloseListener implements View.OnClickListener {
    final BaseDialogFragment fragment;

    DialogCloseListener(BaseDialogFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onClick(View view) {
        fragment.dismissAllowingStateLoss();
    }
}
