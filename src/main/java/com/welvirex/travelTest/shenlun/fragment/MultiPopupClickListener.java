/*
 * Closes MultiFragment's open popup when this view is clicked: it starts the exit animation chosen
 * by position, then posts a MultiPopupDismissRunnable on the content view to dismiss it. The tab
 * button is unchecked whether or not a popup was showing.
 */
package com.welvirex.travelTest.shenlun.fragment;

import android.view.View;
import android.widget.RadioButton;

import com.welvirex.travelTest.shenlun.utils.AnimationFactory;

/**
 * 文件描述：综合Tab弹框点击
 */
class MultiPopupClickListener implements View.OnClickListener {
    final MultiFragment fragment;
    final int position;
    final RadioButton button;

    MultiPopupClickListener(MultiFragment fragment, int position, RadioButton button) {
        this.fragment = fragment;
        this.position = position;
        this.button = button;
    }

    @Override
    public void onClick(View v) {
        if (fragment.popupShowing) {
            fragment.popupWindow.getContentView().startAnimation(AnimationFactory.createExitAnimation(fragment.activity, position));
            fragment.popupWindow.getContentView().postDelayed(new MultiPopupDismissRunnable(this), 0);
        }
        button.setChecked(false);
    }
}
