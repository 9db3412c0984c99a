/*
 * Parses a submission reply with org.json and logs only when resultCode equals "200". Other codes
 * cause no action.
 */
package com.welvirex.travelTest.activity;

import android.util.Log;

import com.welvirex.network.callback.ResponseCallback;

import org.json.JSONException;
import org.json.JSONObject;

class AnswerSubmitCallback implements ResponseCallback {

    final DryRunPageChangeListener pageListener;
    AnswerSubmitCallback(DryRunPageChangeListener dryRunAnswerPageListener) {
        pageListener = dryRunAnswerPageListener;
    }

    @Override
    public void onSuccess(String data) {
        try {
            JSONObject jsonObject = new JSONObject(data);
            // getString throws JSONException when resultCode is absent; that case and malformed
            // JSON both end in the catch below, which only prints the stack trace.
            String result = jsonObject.getString("resultCode");
            if (result.equals("200")) {
                Log.e("Submission","提交成功");
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    @Override
    public void onError(String error, int errorCode) {

    }
}
