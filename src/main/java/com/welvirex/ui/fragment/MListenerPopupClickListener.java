package com.welvirex.ui.fragment;

import android.view.View;
import android.view.animation.Animation;
import android.widget.RadioButton;

import com.welvirex.utils.AnimationFactory;

class MListenerPopupClickListener implements View.OnClickListener {
    final MListenerFragment fragment;
    final RadioButton button;

    MListenerPopupClickListener(MListenerFragment fragment, RadioButton button) {
        this.fragment = fragment;
        this.button = button;
    }

    @Override
    public void onClick(View v) {
        if (fragment.popupShowing) {
            // The slide-down plays only while the popup is showing, and the dismiss is posted with
            // the animation's duration as delay so it runs after the slide-down has played.
            Animation slideUpAnimation = AnimationFactory.createSlideDown(fragment.context, fragment.popupOffset);
            fragment.popupWindow.getContentView().startAnimation(slideUpAnimation);
            fragment.popupWindow.getContentView().postDelayed(new MListenerPopupDismissRunnable(this), slideUpAnimation.getDuration());
        }
        // The button is unchecked on every click, whether or not the popup was showing.
        button.setChecked(false);
    }
}
