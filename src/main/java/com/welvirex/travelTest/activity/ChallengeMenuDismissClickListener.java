/*
 * Closes the activity's answerPopup on click without sending any request; the popup must already
 * exist.
 */
package com.welvirex.travelTest.activity;

import android.view.View;

class ChallengeMenuDismissClickListener implements View.OnClickListener {
    final ChallengeCompetitionActivity activity;

    ChallengeMenuDismissClickListener(ChallengeCompetitionActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        activity.answerPopup.dismiss();
    }
}
