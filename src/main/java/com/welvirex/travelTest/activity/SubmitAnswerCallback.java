/*
 * Receives the server's reply to an answer save. It parses the reply as JSON and logs a line when
 * resultCode equals 200. Other codes and error replies are ignored, and bad JSON only prints a
 * stack trace.
 */
package com.welvirex.travelTest.activity;

import android.util.Log;

import com.welvirex.network.callback.ResponseCallback;

import org.json.JSONException;
import org.json.JSONObject;

class SubmitAnswerCallback implements ResponseCallback {

    final RandomSelfTestQuestionPageListener owner;

    SubmitAnswerCallback(RandomSelfTestQuestionPageListener owner) {
        this.owner = owner;
    }

    @Override
    public void onSuccess(String response) {
        try {
            JSONObject jsonObject = new JSONObject(response);
            // A missing resultCode key throws JSONException, which is caught below like any parse
            // failure.
            if (jsonObject.getString("resultCode").equals("200")) {
                Log.e("Submission", "提交成功");
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    @Override
    public void onError(String msg, int resultCode) {

    }
}
