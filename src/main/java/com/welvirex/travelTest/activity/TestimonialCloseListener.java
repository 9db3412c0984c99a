/*
 * Close-button handler for TestimonialActivity that finishes the activity, returning to whatever
 * screen lies below it.
 */
package com.welvirex.travelTest.activity;

import android.view.View;

class TestimonialCloseListener implements View.OnClickListener {
        final TestimonialActivity activity;
        TestimonialCloseListener(TestimonialActivity activity) {
            this.activity = activity;
        }
        @Override
        public void onClick(View v) {
            activity.finish();
        }
    }
