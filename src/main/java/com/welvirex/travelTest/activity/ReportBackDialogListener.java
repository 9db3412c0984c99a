/*
 * On a value change, first runs the base ValueChangeListener handling, then closes
 * SimulationReprotActivity only when right is 0. left and other right values trigger nothing
 * further here.
 */
package com.welvirex.travelTest.activity;

import com.welvirex.travelTest.utils.ValueChangeListener;

class ReportBackDialogListener extends ValueChangeListener {
        final SimulationReprotActivity activity;

        ReportBackDialogListener(SimulationReprotActivity activity) {
            this.activity = activity;
        }

        @Override
        public void onValueChanged(int left, int right) {
            super.onValueChanged(left, right);
            switch (right) {
                case 0:
                    activity.finish();
                    break;
            }
        }
    }
