/*
 * Closes SimulationExamActivity with finish when its back view is clicked.
 */
package com.welvirex.travelTest.activity;

import android.view.View;

class SimulationExamBackClickListener implements View.OnClickListener {

    final SimulationExamActivity activity;

    SimulationExamBackClickListener(SimulationExamActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        activity.finish();
    }
}
