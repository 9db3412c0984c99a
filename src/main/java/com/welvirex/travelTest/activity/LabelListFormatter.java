/*
 * Maps an axis position to a text label from the list given at construction, for charts on the
 * report screen.
 */
package com.welvirex.travelTest.activity;

import com.github.mikephil.charting.components.AxisBase;
import com.github.mikephil.charting.formatter.IAxisValueFormatter;

import java.util.List;

//自定义X轴标签
class LabelListFormatter implements IAxisValueFormatter {
        final SimulationReprotActivity activity;
	final List labels;
        LabelListFormatter(SimulationReprotActivity activity,List labels) {
            this.activity = activity;
			this.labels = labels;
        }

        @Override
        public String getFormattedValue(float value, AxisBase axis) {
            // The index wraps by list size, so with 5 labels position 7 shows the third label. The
            // list must be non-empty and positions non-negative for the lookup to land in range.
            int position = (int) value;
            // 防止数组越界
            return (String) labels.get(position % labels.size());
        }
    }
