/*
 * Calls SimulationExamActivity's initView whenever the view it is attached to is clicked.
 */
package com.welvirex.travelTest.activity;

import android.view.View;

class SimulationExamClickListener implements View.OnClickListener {

    final SimulationExamActivity activity;

    SimulationExamClickListener(SimulationExamActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        activity.initView();
    }
}
