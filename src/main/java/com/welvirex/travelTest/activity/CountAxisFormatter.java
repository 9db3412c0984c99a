/*
 * Labels chart axis ticks as whole numbers by truncating the float value, with special text at two
 * positions.
 */
package com.welvirex.travelTest.activity;

import com.github.mikephil.charting.components.AxisBase;
import com.github.mikephil.charting.formatter.IAxisValueFormatter;

class CountAxisFormatter implements IAxisValueFormatter {
        final SimulationReprotActivity activity;

        CountAxisFormatter(SimulationReprotActivity activity) {
            this.activity = activity;
        }

        @Override
        public String getFormattedValue(float value, AxisBase axis) {
            int xIntValue = (int) value;
            // Tick 0 gets no label and tick 11 gets the unit caption; values between -1 and 1 also
            // truncate to 0 and get no label, while 3.7 prints "3".
            if (xIntValue == 0) {
                return "";
            } else if (xIntValue == 11) {

                return "(次数)";
            } else {
                return xIntValue + "";
            }
        }
    }
