/*
 * Click handler that only dismisses ChallengeActivity's backPopup, leaving the challenge running,
 * unlike the exit listener.
 */
package com.welvirex.travelTest.activity;

import android.view.View;

class ClosePopupClickListener implements View.OnClickListener {
    final ChallengeActivity activity;

    ClosePopupClickListener(ChallengeActivity challengeActivity) {
        this.activity = challengeActivity;
    }

    @Override
    public void onClick(View view) {
        this.activity.backPopup.dismiss();
    }
}
