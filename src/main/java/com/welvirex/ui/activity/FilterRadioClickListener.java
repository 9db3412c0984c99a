/*
 * Click handler for a filter tab button. When the filter popup is open, it slides the popup's
 * content down and closes the popup after the animation. In every case it leaves the button
 * unchecked.
 */
package com.welvirex.ui.activity;

import android.view.View;
import android.view.animation.Animation;
import android.widget.RadioButton;

import com.welvirex.utils.AnimationFactory;

class FilterRadioClickListener implements View.OnClickListener {
    final HighScoreDataActivity activity;
    final RadioButton button;
    FilterRadioClickListener(HighScoreDataActivity activity, RadioButton button) {
        this.activity = activity;
        this.button = button;
    }
    @Override
    public void onClick(View v) {
        Animation animation;
        // The popup closes once the slide-down animation has had time to finish.
        // The button is unchecked first.
        if (activity.filterShowing) {
            animation = AnimationFactory.createSlideDown(activity, activity.popupOffset);
            activity.filterPopup.getContentView().startAnimation(animation);
            // The delay equals the animation's duration, and the DismissFilterRunnable clears
            // filterShowing when it runs. When no popup is showing, only the uncheck happens.
            activity.filterPopup.getContentView().postDelayed(new DismissFilterRunnable(this), animation.getDuration());
        }
        button.setChecked(false);
    }
}
