/*
 * Cancels OtherDetailsActivity's share dialog when the attached view is clicked, without starting
 * any share.
 */
package com.welvirex.ui.activity;

import android.view.View;

class OtherDetailsShareCancelListener implements View.OnClickListener {

    final OtherDetailsActivity activity;


    OtherDetailsShareCancelListener(OtherDetailsActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        activity.shareDialog.cancel();
    }
}
