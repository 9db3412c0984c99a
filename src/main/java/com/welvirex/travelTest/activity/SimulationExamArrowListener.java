/*
 * When the picker it is attached to is dismissed, puts the select_down image back on
 * positionThreeImage. The dismiss argument is ignored, so every way of closing resets the arrow.
 */
package com.welvirex.travelTest.activity;

import com.bigkoo.pickerview.listener.OnDismissListener;
import com.welvirex.R;

//监听下拉箭头
class SimulationExamArrowListener implements OnDismissListener {
        final SimulationExamActivity activity;

        SimulationExamArrowListener(SimulationExamActivity activity) {
            this.activity = activity;
        }

        @Override
        public void onDismiss(Object res) {
            activity.positionThreeImage.setBackgroundResource(R.mipmap.select_down);
        }
    }
