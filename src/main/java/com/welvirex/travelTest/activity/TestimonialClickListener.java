/*
 * Opens TestimonialActivity with myReward's id as a string "id" extra, then closes endPopup.
 * ChallengeCompetitionCallback must have set myReward first.
 */
package com.welvirex.travelTest.activity;

import android.content.Intent;
import android.view.View;

class TestimonialClickListener implements View.OnClickListener {
    final ChallengeCompetitionActivity activity;

    TestimonialClickListener(ChallengeCompetitionActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        Intent prizeIntent = new Intent(activity, TestimonialActivity.class);
        prizeIntent.putExtra("id", activity.myReward.getId()+"");
        activity.startActivity(prizeIntent);
        activity.endPopup.dismiss();
    }
}
