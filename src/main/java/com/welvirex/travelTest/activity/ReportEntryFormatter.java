/*
 * Labels chart data points with their value cast to an integer string, ignoring the entry, data
 * set index and viewport arguments.
 */
package com.welvirex.travelTest.activity;

import com.github.mikephil.charting.data.Entry;
import com.github.mikephil.charting.formatter.IValueFormatter;
import com.github.mikephil.charting.utils.ViewPortHandler;

class ReportEntryFormatter implements IValueFormatter {
        final SimulationReprotActivity activity;

        ReportEntryFormatter(SimulationReprotActivity activity) {
            this.activity = activity;
        }

        @Override
        public String getFormattedValue(float value, Entry entry, int dataSetIndex, ViewPortHandler viewPortHandler) {
            // This is truncation, not rounding: 87.9 shows "87" and -0.4 shows "0".
            return (int) value + "";
        }
    }
