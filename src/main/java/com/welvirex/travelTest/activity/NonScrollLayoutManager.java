/*
 * A LinearLayoutManager whose canScrollVertically returns false, so a list using it does not
 * scroll vertically by itself. Everything else keeps the default vertical linear layout.
 */
package com.welvirex.travelTest.activity;

import android.content.Context;
import android.support.v7.widget.LinearLayoutManager;

class NonScrollLayoutManager extends LinearLayoutManager {
        final SimulationReprotActivity activity;

        NonScrollLayoutManager(SimulationReprotActivity activity, Context context) {
            super(context);
            this.activity = activity;
        }

        @Override
        public boolean canScrollVertically() {
            //是否需要垂直滑动
            return false;
        }
    }
