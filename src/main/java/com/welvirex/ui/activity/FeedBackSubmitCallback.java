/*
 * Handles the reply to submitting feedback. Result code "200" closes the feedback screen and shows
 * a success toast, and any other code shows the server's message. A network error shows the error
 * text as given.
 */
package com.welvirex.ui.activity;

import android.text.TextUtils;

import com.google.gson.JsonSyntaxException;
import com.welvirex.R;
import com.welvirex.bean.AddAdress;
import com.welvirex.network.callback.ResponseCallback;

class FeedBackSubmitCallback implements ResponseCallback {
    final FeedBackActivity activity;
    FeedBackSubmitCallback(FeedBackActivity activity) {
        this.activity = activity;
    }
    @Override
    public void onSuccess(String jsonResult) {
        try {
            // An empty reply is ignored, so the screen stays open and no toast appears.
            if (!TextUtils.isEmpty(jsonResult)) {
                AddAdress addAdress = activity.gson.fromJson(jsonResult, AddAdress.class);
                if (addAdress.getResultCode().equals("200")) {
                    activity.finish();
                    activity.showToast("意见反馈成功");
                } else {
                    activity.showToast(addAdress.getMessage());
                }

            }

        } catch (JsonSyntaxException e) {
            activity.showToastRes(R.string.json_error);
        }
    }

    @Override
    public void onError(String errorMsg, int errorCode) {
        activity.showToast(errorMsg);
    }
}
