package com.welvirex.travelTest.activity;

import com.github.mikephil.charting.data.Entry;
import com.github.mikephil.charting.formatter.IValueFormatter;
import com.github.mikephil.charting.utils.ViewPortHandler;

//设置百分比格式化
class EntryPercentFormatter implements IValueFormatter {
        final SimulationReprotActivity activity;

        EntryPercentFormatter(SimulationReprotActivity activity) {
            this.activity = activity;
        }

        @Override
        public String getFormattedValue(float value, Entry entry, int dataSetIndex, ViewPortHandler viewPortHandler) {
            // An entry whose y value is zero gets no label; others show the truncated value, so 33.9
            // becomes "33%".
            float val = entry.getY();
            if (val == 0) {
                return "";
            } else {
                return (int) value + "%";
            }
        }
    }
