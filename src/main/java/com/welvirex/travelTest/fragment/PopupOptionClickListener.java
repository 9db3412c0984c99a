/*
 * Closes the filter popup from an option view. If the popup is showing, it plays the exit
 * animation for the stored position and posts a PopupOptionDismissTask to dismiss it. The radio
 * button is unchecked whether or not a popup was open.
 */
package com.welvirex.travelTest.fragment;

import android.view.View;
import android.widget.RadioButton;

import com.welvirex.travelTest.shenlun.utils.AnimationFactory;

class PopupOptionClickListener implements View.OnClickListener {

    final RelaTestPaperFragment fragment;

    final int position;

    final RadioButton button;

    PopupOptionClickListener(RelaTestPaperFragment fragment, int position, RadioButton button) {
        super();
        this.fragment = fragment;
        this.position = position;
        this.button = button;
    }

    @Override
    public void onClick(View v) {
        if(this.fragment.filterShowing) {
            this.fragment.filterPopup.getContentView().startAnimation(AnimationFactory.createExitAnimation(this.fragment.requireContext(), position));
            // The 0 ms post moves the dismissal to a later message on the view's queue, after
            // startAnimation has been called.
            this.fragment.filterPopup.getContentView().postDelayed(new PopupOptionDismissTask(this), 0);
        }
        button.setChecked(false);
    }

}
