/*
 * Handles a network reply by parsing the body as JSON and logging a success line only when
 * resultCode equals the string "200"; error replies are ignored.
 */
package com.welvirex.cause.activity;

import android.util.Log;

import com.welvirex.network.callback.ResponseCallback;

import org.json.JSONException;
import org.json.JSONObject;

class SubmitCallback implements ResponseCallback {
    final CauseRandomActivity activity;

    SubmitCallback(CauseRandomActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onSuccess(String json) {
        JSONObject result;
        try {
            result = new JSONObject(json);
            if (result.getString("resultCode").equals("200")) {
                Log.e("Submission", "提交成功");
            }
        } catch (JSONException e) {
            // A body that is not valid JSON, or lacks resultCode, ends up here and is only
            // printed.
            e.printStackTrace();
        }
    }

    @Override
    public void onError(String msg, int code) {

    }
}
