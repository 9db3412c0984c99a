/*
 * Click listener that makes a view act like the system back key, handing every click to the
 * activity's onBackPressed.
 */
package com.welvirex.travelTest.shenlun.activity.exam;

import android.view.View;

class BackClickListener implements View.OnClickListener{
    final ExamAnswerActivity activity;
    BackClickListener(ExamAnswerActivity examAnswerActivity) {
        activity = examAnswerActivity;
    }
    @Override
    public void onClick(View v) {
        activity.onBackPressed();
    }
}
