/*
 * Starts HomeActivity with index 0 and then finishes FreshenProblemActivity, so this screen does
 * not remain beneath the home screen.
 */
package com.welvirex.travelTest.activity;

import android.content.Intent;
import android.view.View;

import com.welvirex.ui.activity.HomeActivity;

class FreshenProblemHomeClickListener implements View.OnClickListener {
    final FreshenProblemActivity activity;
    FreshenProblemHomeClickListener(FreshenProblemActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        Intent intent = new Intent();
        intent.setClass(activity, HomeActivity.class);
        intent.putExtra("index", 0);
        activity.startActivity(intent);
        activity.finish();
    }
}
