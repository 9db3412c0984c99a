/*
 * Opens EnergyDrillingMallActivity when the bound view is clicked. No extras are added to the
 * intent, so the mall screen gets no voucher or course data from here.
 */
package com.welvirex.ui.activity;

import android.content.Intent;
import android.view.View;

import com.welvirex.travelTest.activity.EnergyDrillingMallActivity;

class MyWealMallClickListener implements View.OnClickListener {
    final MyWealActivity activity;

    MyWealMallClickListener(MyWealActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        Intent loadIntent = new Intent(activity, EnergyDrillingMallActivity.class);
        activity.startActivity(loadIntent);
    }
}
