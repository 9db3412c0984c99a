/*
 * Routes a tap on the report screen's back control through SimulationReprotActivity.onBackPressed,
 * so any back handling there applies.
 */
package com.welvirex.travelTest.activity;

import android.view.View;

class BackClickListener implements View.OnClickListener {
        final SimulationReprotActivity activity;

        BackClickListener(SimulationReprotActivity activity) {
            this.activity = activity;
        }

        @Override
        public void onClick(View v) {
            activity.onBackPressed();
        }
    }
