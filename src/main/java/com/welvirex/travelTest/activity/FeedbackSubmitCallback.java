/*
 * Receives the server reply to a feedback submission. Every error and every non-empty, parseable
 * reply finishes FeedbackActivity with result code 102, and the intent's code extra is 200 for
 * result code 200 and 404 otherwise. Success stores comite as true. Failure stores comite as false
 * and saves the typed content, the phone and each selected image URL in preferences.
 */
package com.welvirex.travelTest.activity;

import android.content.Intent;
import android.text.TextUtils;

import com.google.gson.JsonSyntaxException;
import com.welvirex.R;
import com.welvirex.bean.AddAdress;
import com.welvirex.network.callback.ResponseCallback;
import com.welvirex.utils.ToastUtils;

class FeedbackSubmitCallback implements ResponseCallback {
    final FeedbackActivity activity;
    final Intent intent;
    final String comiteContent;
    final String comitePhone;
    FeedbackSubmitCallback(FeedbackActivity activity, Intent intent, String comiteContent, String comitePhone) {
        this.activity = activity;
        this.intent = intent;
        this.comiteContent = comiteContent;
        this.comitePhone = comitePhone;
    }

    @Override
    public void onSuccess(String s) {
        try {
            // An empty reply does nothing here: no result is set and the activity stays open.
            if (!TextUtils.isEmpty(s)) {
                AddAdress adress = activity.gson.fromJson(s, AddAdress.class);
                String code = adress.getResultCode();
                if (code.equals("200")) {
                    activity.preferenceUtil.putBoolean("comite", true);
                    intent.putExtra("code", 200);
                    activity.setResult(102, intent);
                    activity.finish();
                } else {
                    intent.putExtra("code", 404);
                    activity.setResult(102, intent);
                    activity.preferenceUtil.putBoolean("comite", false);
                    activity.preferenceUtil.putString("comiteContent", comiteContent);
                    activity.preferenceUtil.putString("comitePhone", comitePhone);
                    // Keys are img0, img1 and so on, one per selected image in list order, and
                    // each value is that entry's toString().
                    for (int i = 0; i < activity.selectedImageUrls.size(); i++) {
                        activity.preferenceUtil.putString("img" + i, activity.selectedImageUrls.get(i).toString());
                    }

                    activity.finish();
                }
            }
        } catch (JsonSyntaxException e) {
            // Malformed JSON only shows a toast, and the activity stays open with no result set.
            ToastUtils.showToastResId(activity, R.string.json_error);
        }
    }

    @Override
    public void onError(String s, int code) {
        // A network error takes the same path as a non-200 result code: 404 goes in the intent and
        // the draft is saved.
        intent.putExtra("code", 404);
        activity.setResult(102, intent);
        activity.preferenceUtil.putBoolean("comite", false);
        activity.preferenceUtil.putString("comiteContent", comiteContent);
        activity.preferenceUtil.putString("comitePhone", comitePhone);
        for (int i = 0; i < activity.selectedImageUrls.size(); i++) {
            activity.preferenceUtil.putString("img" + i, activity.selectedImageUrls.get(i).toString());
        }

        activity.finish();
    }
}
