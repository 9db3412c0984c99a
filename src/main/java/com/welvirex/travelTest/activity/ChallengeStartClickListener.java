/*
 * Starts a challenge by closing answerPopup and posting the activity's challengeId as the form
 * field "id" to exercise/acts under ApiUrls.baseUrl. ChallengeStartCallback handles the reply.
 */
package com.welvirex.travelTest.activity;

import android.view.View;

import com.welvirex.network.ApiUrls;
import com.welvirex.network.HttpClient;
import okhttp3.FormBody;

class ChallengeStartClickListener implements View.OnClickListener {
    final ChallengeCompetitionActivity activity;

    ChallengeStartClickListener(ChallengeCompetitionActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        activity.answerPopup.dismiss();

        String url = ApiUrls.baseUrl + "exercise/acts";
        FormBody formBody = new FormBody.Builder()
                .add("id", String.valueOf(activity.challengeId))
                .build();
        HttpClient.getInstance().post(url, new ChallengeStartCallback(this), formBody);
    }
}
