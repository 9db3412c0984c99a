/*
 * Handles the reply to the single-answer save posted by ChallengePageChangeListener. A JSON body
 * with resultCode "200" is logged as a success. A body that is not JSON or lacks resultCode prints
 * a stack trace, and network errors are ignored.
 */
package com.welvirex.travelTest.activity;

import android.util.Log;

import com.welvirex.network.callback.ResponseCallback;

import org.json.JSONException;
import org.json.JSONObject;

class SubmitResponseCallback implements ResponseCallback {
    final ChallengePageChangeListener owner;

    SubmitResponseCallback(ChallengePageChangeListener challengePageChangeListener) {
        this.owner = challengePageChangeListener;
    }

    @Override
    public void onError(String str, int i) {
    }

    @Override
    public void onSuccess(String str) {
        try {
            if (new JSONObject(str).getString("resultCode").equals("200")) {
                Log.e("Submission", "提交成功");
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }
}
