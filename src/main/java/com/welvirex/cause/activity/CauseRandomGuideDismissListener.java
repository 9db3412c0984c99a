/*
 * Undoes the dimming applied when the random-mode guide popup opened, and restarts the activity's
 * countdown runnable one second after the popup closes.
 */
package com.welvirex.cause.activity;

import android.view.WindowManager;
import android.widget.PopupWindow;

class CauseRandomGuideDismissListener implements PopupWindow.OnDismissListener {
    final CauseRandomGuideTimer timer;
    final WindowManager.LayoutParams params;
    CauseRandomGuideDismissListener(CauseRandomGuideTimer timer, WindowManager.LayoutParams params) {
        this.timer = timer;
        this.params = params;
    }

    @Override
    public void onDismiss() {
        params.alpha = 1f;
        timer.activity.getWindow().setAttributes(params);
        // Removing before posting leaves at most one pending countdown callback, so closing the
        // popup never schedules the tick twice.
        timer.activity.countDownView.removeCallbacks(timer.activity.countDownRunnable);
        timer.activity.countDownView.postDelayed(timer.activity.countDownRunnable, 1000);
    }
}
