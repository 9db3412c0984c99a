/*
 * Appends a percent sign to the raw float tick value, without rounding or truncation.
 */
package com.welvirex.travelTest.activity;

import com.github.mikephil.charting.components.AxisBase;
import com.github.mikephil.charting.formatter.IAxisValueFormatter;

class PercentAxisFormatter implements IAxisValueFormatter {
        final SimulationReprotActivity activity;

        PercentAxisFormatter(SimulationReprotActivity activity) {
            this.activity = activity;
        }

        @Override
        public String getFormattedValue(float value, AxisBase axis) {
            // Float concatenation keeps the decimal part, so 20 prints as "20.0%" and 12.5 prints
            // as "12.5%".
            return value + "%";
        }
    }
