/*
 * Finishes FreshenProblemActivity when the close view is clicked.
 */
package com.welvirex.travelTest.activity;

import android.view.View;

class FreshenProblemCloseListener implements View.OnClickListener {
    final FreshenProblemActivity activity;
    FreshenProblemCloseListener(FreshenProblemActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        activity.finish();
    }
}
