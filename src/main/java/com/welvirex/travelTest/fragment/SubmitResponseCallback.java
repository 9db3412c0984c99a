/*
 * Parses the reply to an answer submission and logs success when resultCode is "200"; other codes
 * are ignored.
 */
package com.welvirex.travelTest.fragment;

import android.util.Log;

import com.welvirex.network.callback.ResponseCallback;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * 提交答案接口回调
 **/
class SubmitResponseCallback implements ResponseCallback {
    final MaterialScienceFragment fragment;

    SubmitResponseCallback(MaterialScienceFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onSuccess(String result) {
        try {
            JSONObject jsonObject = new JSONObject(result);
            String resultCode = jsonObject.getString("resultCode");
            if (resultCode.equals("200")) {
                Log.e("Submission", "提交成功");
            }
        } catch (JSONException e) {
            // A body that is not JSON or lacks "resultCode" throws JSONException, which is only
            // printed, so a failed submission shows nothing to the user.
            e.printStackTrace();
        }
    }

    @Override
    public void onError(String error, int code) {
    }
}
