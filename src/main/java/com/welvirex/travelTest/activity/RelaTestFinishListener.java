/*
 * Closes RelaTestPaperActivity by calling finish on it when the bound view is clicked.
 */
package com.welvirex.travelTest.activity;

import android.view.View;

class RelaTestFinishListener implements View.OnClickListener{

    final RelaTestPaperActivity activity;

    RelaTestFinishListener(RelaTestPaperActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        activity.finish();
    }
}
