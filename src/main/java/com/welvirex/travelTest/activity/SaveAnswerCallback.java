/*
 * Handles the reply to an answer submission made through IdiomQuestionPageListener. It parses the
 * JSON and logs a success line only when resultCode is "200". Other codes and network errors
 * change no state. A JSONException, including one from a missing resultCode, is only printed.
 */
package com.welvirex.travelTest.activity;

import android.util.Log;

import com.welvirex.network.callback.ResponseCallback;

import org.json.JSONException;
import org.json.JSONObject;

class SaveAnswerCallback implements ResponseCallback {
    final IdiomQuestionPageListener listener;

        SaveAnswerCallback(IdiomQuestionPageListener idiomPageChangeListener) {
            listener = idiomPageChangeListener;
        }

        @Override
        public void onSuccess(String result) {
            try {
                JSONObject jsonObject = new JSONObject(result);
                String code = jsonObject.getString("resultCode");
                if (code.equals("200")) {
                    Log.e("Submission", "提交成功");
                }
            } catch (JSONException e) {
                e.printStackTrace();
            }
        }

        @Override
        public void onError(String error, int statusCode) {

        }
    }
