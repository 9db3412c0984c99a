/*
 * Handles a tap on an area or year option in the filter popup. If the popup is showing, it plays
 * an exit animation chosen by position and posts OptionAreaYearPopupDismissRunnable to close it.
 */
package com.welvirex.travelTest.activity;

import android.view.View;
import android.view.animation.Animation;
import android.widget.RadioButton;

import com.welvirex.travelTest.shenlun.utils.AnimationFactory;

class RelaTestAreaYearOptionClickListener implements View.OnClickListener{

    final RelaTestPaperActivity activity;
    final int position;
    final RadioButton filterButton;

    RelaTestAreaYearOptionClickListener(RelaTestPaperActivity activity, int position, RadioButton filterButton) {
        this.activity = activity;
        this.position = position;
        this.filterButton = filterButton;
    }

    @Override
    public void onClick(View view) {
        if (activity.popupShowing) {
            Animation animation = AnimationFactory.createExitAnimation(activity, position);
            activity.filterPopup.getContentView().startAnimation(animation);
            // A delay of 0 still runs the dismissal on a later pass of the main loop, after this
            // click handler returns.
            activity.filterPopup.getContentView().postDelayed(new OptionAreaYearPopupDismissRunnable(this), 0);
        }
        // The filter button is unchecked even when no popup was showing.
        filterButton.setChecked(false);
    }
}
