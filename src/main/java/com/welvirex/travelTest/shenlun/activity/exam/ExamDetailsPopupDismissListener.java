/*
 * Restores ExamDetailsActivity's window when its popup is dismissed.
 */
package com.welvirex.travelTest.shenlun.activity.exam;

import android.view.Window;
import android.view.WindowManager;
import android.widget.PopupWindow;

class ExamDetailsPopupDismissListener implements PopupWindow.OnDismissListener {
  final ExamDetailsActivity activity;

  ExamDetailsPopupDismissListener(ExamDetailsActivity activity) {
    this.activity = activity;
  }
  
  @Override
  public void onDismiss() {
    // restore the window dimmed while the popup was shown
    Window window = this.activity.getWindow();
    WindowManager.LayoutParams layoutParams = window.getAttributes();
    // 1.0 is full opacity; setAttributes must be called again for the changed value to reach the
    // window.
    layoutParams.alpha = 1.0F;
    window.setAttributes(layoutParams);
    // Dismissing a popup that is no longer showing has no further effect, so calling this from its
    // own dismiss listener does not recurse.
    this.activity.popupWindow.dismiss();
  }
}
