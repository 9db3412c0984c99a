/*
 * Receives the server's reply to a submission and logs when resultCode is "200". Errors are
 * ignored.
 */
package com.welvirex.travelTest.fragment;

import android.util.Log;

import com.welvirex.network.callback.ResponseCallback;

import org.json.JSONException;
import org.json.JSONObject;

class SubmitResultCallback implements ResponseCallback {
    final SingleElectionFragment fragment;

    SubmitResultCallback(SingleElectionFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onSuccess(String result) {
        try {
            JSONObject jsonObject = new JSONObject(result);
            // getString throws JSONException when resultCode is missing. The catch below prints
            // the stack trace and nothing else happens.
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
