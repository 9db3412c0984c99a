/*
 * Forwards adapter notifications to the wheel: a change calls invalidateWheel(false), an
 * invalidation calls invalidateWheel(true).
 */
package com.welvirex.widget;

import android.database.DataSetObserver;

class WheelDataObserver extends DataSetObserver {
    final WheelView wheel;

    WheelDataObserver(WheelView wheelView) {
        this.wheel = wheelView;
    }

    @Override
    public void onChanged() {
        this.wheel.invalidateWheel(false);
    }

    @Override
    public void onInvalidated() {
        this.wheel.invalidateWheel(true);
    }
}
