/*
 * Click handler that sends a tap to the answer screen's onBackPressed, so the on-screen button
 * acts like the system Back key.
 */
package com.welvirex.travelTest.shenlun.activity.catory;

import android.view.View;

class AnswerBackClickListener implements View.OnClickListener {
    final CatoryAnswerActivity activity;

    AnswerBackClickListener(CatoryAnswerActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        activity.onBackPressed();
    }
}
