/*
 * Answers the dialog opened by ClearCacheClickListener and reaches the settings activity through
 * that host listener. A declined answer opens LogoutActivity and finishes the settings screen. An
 * agreed answer and link clicks do nothing.
 */
package com.welvirex.ui.activity;

import android.content.Intent;

import com.welvirex.utils.Dialogs;

class ClearCacheDialogListener implements Dialogs.AgreementCallback {
    ClearCacheDialogListener(ClearCacheClickListener host)
    {
         this.host = host;
    }

    @Override
    public void onAgreed(boolean agreed) {
        if(!agreed) {
            Intent intent = new Intent(host.activity, LogoutActivity.class);
            host.activity.startActivity(intent);
            // Finishing after startActivity takes the settings screen off the back stack, so Back
            // from LogoutActivity does not return to it.
            host.activity.finish();
        }
    }

    @Override
    public void onLinkClicked(int link) {
    }

    final ClearCacheClickListener host;
}
