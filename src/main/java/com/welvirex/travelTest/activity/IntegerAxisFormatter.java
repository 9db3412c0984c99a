/*
 * Formats axis ticks as whole numbers by casting, which truncates toward zero with no special
 * cases. For example, 2.9 shows "2" and -0.5 shows "0"; the stored activity is not read.
 */
package com.welvirex.travelTest.activity;

import com.github.mikephil.charting.components.AxisBase;
import com.github.mikephil.charting.formatter.IAxisValueFormatter;

class IntegerAxisFormatter implements IAxisValueFormatter {
        final SimulationReprotActivity activity;

        IntegerAxisFormatter(SimulationReprotActivity activity) {
            this.activity = activity;
        }

        @Override
        public String getFormattedValue(float value, AxisBase axis) {
            int xIntValue = (int) value;
            return xIntValue + "";
        }
    }
