/*
 * A value formatter for chart data points that prints only the integer part of each value, so no
 * fractional digits reach the chart labels.
 */
package com.welvirex.travelTest.activity;

import com.github.mikephil.charting.data.Entry;
import com.github.mikephil.charting.formatter.IValueFormatter;
import com.github.mikephil.charting.utils.ViewPortHandler;

//设置数据值格式化
class ReportEntryIntFormatter implements IValueFormatter {
        final SimulationReprotActivity activity;

        ReportEntryIntFormatter(SimulationReprotActivity activity) {
            this.activity = activity;
        }

        @Override
        public String getFormattedValue(float value, Entry entry, int dataSetIndex, ViewPortHandler viewPortHandler) {
            // The int cast drops the fraction, so 59.99 becomes "59". Floats beyond int range
            // clamp to Integer.MAX_VALUE or MIN_VALUE.
            return (int) value + "";
        }
    }
