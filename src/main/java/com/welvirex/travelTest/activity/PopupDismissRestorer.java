/*
 * When the guide popup closes, brings the window back to full opacity and resumes the activity's
 * one-second timer, marking it as timing again.
 */
package com.welvirex.travelTest.activity;

import android.view.WindowManager;
import android.widget.PopupWindow;

class PopupDismissRestorer implements PopupWindow.OnDismissListener{

    final GuidePopupTimer timer;
    final WindowManager.LayoutParams attributes;

    PopupDismissRestorer(GuidePopupTimer timer, WindowManager.LayoutParams attributes) {
        this.timer = timer;
        this.attributes = attributes;
    }

    @Override
    public void onDismiss() {
        attributes.alpha = 1f;
        timer.activity.getWindow().setAttributes(attributes);
        // Pending runs are removed before posting so that only one tick stays queued, and the
        // timer cannot run at double speed.
        timer.activity.timerHandler.removeCallbacks(timer.activity.timerRunnable);
        timer.activity.timerHandler.postDelayed(timer.activity.timerRunnable, 1000);
        timer.activity.isTiming = true;
    }
}
