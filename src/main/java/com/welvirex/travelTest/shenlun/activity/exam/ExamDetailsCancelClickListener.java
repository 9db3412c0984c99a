/*
 * Dismisses the activity's popupWindow when the cancel view is clicked; popupWindow must already
 * exist at that point.
 */
package com.welvirex.travelTest.shenlun.activity.exam;

import android.view.View;

class ExamDetailsCancelClickListener implements View.OnClickListener {
    final ExamDetailsActivity activity;

    ExamDetailsCancelClickListener(ExamDetailsActivity examDetailsActivity) {
        this.activity = examDetailsActivity;
    }

    @Override
    public void onClick(View view) {
        this.activity.popupWindow.dismiss();
    }
}
