/*
 * Click handler for a text size menu option. It stores index 4 in the activity's bundle as
 * "position_exam", sets positions[4] as the zoom level on all material fragments, clears the
 * window dimming and dismisses the menu popup.
 */
package com.welvirex.travelTest.shenlun.activity.exam;

import android.view.View;
import android.view.Window;
import android.view.WindowManager;

// Applies the fifth text size option to every material page and closes the menu.
class ExamPosition4ClickListener implements View.OnClickListener {
    final ExamDetailsActivity activity;
    final int[] positions;

    ExamPosition4ClickListener(ExamDetailsActivity examDetailsActivity, int[] positions) {
        this.activity = examDetailsActivity;
        this.positions = positions;
    }

    @Override
    public void onClick(View view) {
        this.activity.bundle.putInt("position_exam", 4);
        // A null or empty page list bypasses only the zoom loop; saving the index and closing the
        // popup still run.
        if (this.activity.materialFragments != null && this.activity.materialFragments.size() > 0) {
            for (int i = 0; i < this.activity.materialFragments.size(); i++) {
                // positions needs five entries, the largest index used by any of these listeners.
                this.activity.materialFragments.get(i).setTextZoomLevel(this.positions[4]);
            }
        }
        Window window = this.activity.getWindow();
        WindowManager.LayoutParams attributes = window.getAttributes();
        attributes.alpha = 1.0f;
        window.setAttributes(attributes);
        this.activity.popupWindow.dismiss();
    }
}
