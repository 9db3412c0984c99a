/*
 * Click handler that calls initViews on OtherDetailsActivity again each time the view is clicked.
 */
package com.welvirex.ui.activity;

import android.view.View;

class OtherDetailsClickListener implements View.OnClickListener {
    final OtherDetailsActivity activity;

    OtherDetailsClickListener(OtherDetailsActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        activity.initViews();
    }
}
