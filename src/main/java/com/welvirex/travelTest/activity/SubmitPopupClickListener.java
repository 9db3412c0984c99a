/*
 * Confirms submission from the popup: sets timeLimited, calls submitAnswers, then dismisses the
 * popup, which also fires any dismiss listener attached to it.
 */
package com.welvirex.travelTest.activity;

import android.view.View;
import android.widget.PopupWindow;

class SubmitPopupClickListener implements View.OnClickListener {
    final ChallengeActivity activity;
    final PopupWindow popupWindow;

    SubmitPopupClickListener(ChallengeActivity challengeActivity, PopupWindow popupWindow) {
        this.activity = challengeActivity;
        this.popupWindow = popupWindow;
    }

    @Override
    public void onClick(View view) {
        // timeLimited is set before submitAnswers runs.
        this.activity.timeLimited = true;
        this.activity.submitAnswers();
        this.popupWindow.dismiss();
    }
}
