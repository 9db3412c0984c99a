/*
 * Opens MyWealActivity from the TestimonialActionCallback's activity on any value change, after
 * passing the event to the superclass. TestimonialActionCallback attaches it to the info dialog it
 * shows when a productStatus "2" request succeeds.
 */
package com.welvirex.travelTest.activity;

import android.content.Intent;

import com.welvirex.travelTest.utils.ValueChangeListener;
import com.welvirex.ui.activity.MyWealActivity;

class MyWealTestimonialDialogListener extends ValueChangeListener {
    final TestimonialActionCallback actionCallback;

    MyWealTestimonialDialogListener(TestimonialActionCallback parent) {
        this.actionCallback = parent;
    }

    @Override
    public void onValueChanged(int viewId, int value) {
        super.onValueChanged(viewId, value);
        Intent intent = new Intent(actionCallback.activity, MyWealActivity.class);
        actionCallback.activity.startActivity(intent);
    }
}
