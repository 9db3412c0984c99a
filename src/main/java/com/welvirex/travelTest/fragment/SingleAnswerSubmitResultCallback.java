/*
 * Receives the server's reply to a single-answer submission and only logs when resultCode is
 * "200". Errors are ignored.
 */
package com.welvirex.travelTest.fragment;

import android.util.Log;

import com.welvirex.network.callback.ResponseCallback;

import org.json.JSONException;
import org.json.JSONObject;

class SingleAnswerSubmitResultCallback implements ResponseCallback {
    final SingleElectionFragment fragment;

    SingleAnswerSubmitResultCallback(SingleElectionFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onSuccess(String result) {
        try {
            JSONObject jsonObject = new JSONObject(result);
            // A missing resultCode or a malformed body throws JSONException. This is caught here,
            // and only the stack trace is printed.
            String resultCode = jsonObject.getString("resultCode");
            if (resultCode.equals("200")) {
                Log.e("Submission", "提交成功");
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    @Override
    public void onError(String message, int errorCode) {
    }
}
