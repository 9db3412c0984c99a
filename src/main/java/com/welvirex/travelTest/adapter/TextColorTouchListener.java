/*
 * Turns both the title and subtitle text of a video item to a light blue on touch events. Nothing
 * here resets the color afterwards.
 */
package com.welvirex.travelTest.adapter;

import android.graphics.Color;
import android.view.MotionEvent;
import android.view.View;
import android.widget.TextView;

class TextColorTouchListener implements View.OnTouchListener {
    final TextView titleView;
    final TextView subtitleView;
    final VideoItemsSelectAdapter adapter;

    TextColorTouchListener(VideoItemsSelectAdapter adapter, TextView mTitle, TextView mSubtitle) {
        this.adapter = adapter;
        titleView = mTitle;
        subtitleView = mSubtitle;
    }

    @Override
    public boolean onTouch(View view, MotionEvent event) {
        this.titleView.setTextColor(Color.parseColor("#54C1F8"));
        this.subtitleView.setTextColor(Color.parseColor("#54C1F8"));
        // Returning false leaves the event unconsumed, so the view's own click and press handling
        // still run after the color change.
        return false;
    }
}
