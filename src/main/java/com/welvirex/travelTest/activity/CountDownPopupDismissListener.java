/*
 * Undoes what GuideCountDownTimer does when its guide popup closes: it sets the dimmed window
 * alpha back to 1, restarts the activity's timer runnable after one second and sets isTiming back
 * to true.
 */
package com.welvirex.travelTest.activity;

import android.view.WindowManager;
import android.widget.PopupWindow;

class CountDownPopupDismissListener implements PopupWindow.OnDismissListener {
    final GuideCountDownTimer timer;
    final WindowManager.LayoutParams attributes;

    CountDownPopupDismissListener(GuideCountDownTimer countDownTimer, WindowManager.LayoutParams layoutParams) {
        timer = countDownTimer;
        attributes = layoutParams;
    }

        @Override
        public void onDismiss() {
            // pop窗口关闭后恢复亮度
            attributes.alpha = 1f;
            timer.activity.getWindow().setAttributes(attributes);
            // Pending runs are removed first, so the runnable is not queued twice.
            timer.activity.timerHandler.removeCallbacks(timer.activity.timerRunnable);
            timer.activity.timerHandler.postDelayed(timer.activity.timerRunnable, 1000);
            timer.activity.isTiming = true;
        }
    }
