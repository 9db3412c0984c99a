/*
 * Closes the activity's endPopup on click. endPopup must already exist when this listener fires.
 */
package com.welvirex.travelTest.activity;

import android.view.View;

class ChallengeDialogDismissClickListener implements View.OnClickListener {
    final ChallengeCompetitionActivity activity;

    ChallengeDialogDismissClickListener(ChallengeCompetitionActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        activity.endPopup.dismiss();
    }
}
