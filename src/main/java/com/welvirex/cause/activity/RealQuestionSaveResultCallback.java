/*
 * Parses the save response as JSON. Malformed JSON is caught and its stack trace printed, and the
 * error callback does nothing, so the activity is not touched.
 */
package com.welvirex.cause.activity;

import org.json.JSONException;
import org.json.JSONObject;

import com.welvirex.network.callback.ResponseCallback;

class RealQuestionSaveResultCallback implements ResponseCallback {
    final RealQuestionActivity activity;
    RealQuestionSaveResultCallback(RealQuestionActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onSuccess(String response) {
        try {
            JSONObject object = new JSONObject(response);
            // getString throws JSONException when resultCode is absent, which lands in the catch
            // below.
            object.getString("resultCode").equals("200");

        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    @Override
    public void onError(String error, int code) {

    }
}
