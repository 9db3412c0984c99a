/*
 * Shows the more dialog with the activity's bitmap, creating the dialog on first use and reusing
 * it afterwards.
 */
package com.welvirex.ui.activity;

import android.view.View;

import com.welvirex.ui.fragment.MoreDialog;

class MoreDialogClickListener implements View.OnClickListener {
    final HomeActivity activity;
    MoreDialogClickListener(HomeActivity activity) {
        this.activity = activity;
    }
    @Override
    public void onClick(View v) {
        if (activity.moreDialog == null) activity.moreDialog = new MoreDialog();
        // A dialog that is already added and visible is not shown a second time.
        if (activity.moreDialog.isAdded() && activity.moreDialog.isVisible()) return;
        activity.moreDialog.showWithBitmap(activity.getSupportFragmentManager(), "", activity.bitmap);
    }
}
