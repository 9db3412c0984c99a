/*
 * On click, builds a dialog through Dialogs with a ClearCacheDialogListener as its callback. It
 * keeps the dialog in the activity's dialog field and shows it.
 */
package com.welvirex.ui.activity;

import android.view.View;

import com.welvirex.utils.Dialogs;

class ClearCacheClickListener implements View.OnClickListener {
    ClearCacheClickListener(SettingActivity activity)
    {
            this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        this.activity.dialog = Dialogs.showLogoutDialog(this.activity, new ClearCacheDialogListener(this));
        this.activity.dialog.show();
    }

    final SettingActivity activity;
}
