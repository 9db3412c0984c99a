/*
 * Finishes SaoMaActivity when the bound view is clicked.
 */
package com.welvirex.travelTest.activity;

import android.view.View;

class SaoMaFinishListener implements View.OnClickListener{

    final SaoMaActivity activity;

    SaoMaFinishListener(SaoMaActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        activity.finish();
    }
}
