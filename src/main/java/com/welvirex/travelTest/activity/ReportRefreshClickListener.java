/*
 * Handles a refresh tap by calling the report screen's onResume directly, so whatever onResume
 * loads is repeated without a real lifecycle change.
 */
package com.welvirex.travelTest.activity;

import android.view.View;

class ReportRefreshClickListener implements View.OnClickListener {
        final SimulationReprotActivity activity;

        ReportRefreshClickListener(SimulationReprotActivity activity) {
            this.activity = activity;
        }

        @Override
        public void onClick(View v) {
            activity.onResume();
        }
    }
