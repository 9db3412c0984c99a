/*
 * Click handler that reruns the result screen's initListeners on each tap, so that setup can be
 * triggered again from the view.
 */
package com.welvirex.travelTest.shenlun.activity.catory;

import android.view.View;

class ResultActionClickListener implements View.OnClickListener {
    final CatoryResultActivity activity;

    ResultActionClickListener(CatoryResultActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        activity.initListeners();
    }
}
