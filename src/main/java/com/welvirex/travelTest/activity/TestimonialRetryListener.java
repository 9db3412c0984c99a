package com.welvirex.travelTest.activity;

import com.welvirex.travelTest.utils.ValueChangeListener;

/**
 * Retries receiveProduct with the goods id saved by TestimonialLoadCallback. viewId and value are
 * not used.
 */
class TestimonialRetryListener extends ValueChangeListener {
    final TestimonialActivity activity;

    TestimonialRetryListener(TestimonialActivity parent) {
        this.activity = parent;
    }

    @Override
    public void onValueChanged(int viewId, int value) {
        super.onValueChanged(viewId, value);
        activity.receiveProduct(activity.downloadUrl);
    }
}
