/*
 * Watches a value on RandomSelfTestActivity and submits the paper once the new value is 2. The old
 * value is not checked, and other values do nothing beyond the base handling.
 */
package com.welvirex.travelTest.activity;

import com.welvirex.travelTest.utils.ValueChangeListener;

class RandomSelfTestPageListener extends ValueChangeListener {

    final RandomSelfTestActivity activity;

    RandomSelfTestPageListener(RandomSelfTestActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onValueChanged(int old, int current) {
        super.onValueChanged(old, current);
        if (current == 2) {
            activity.submitPaper();
        }
    }
}
