/*
 * Handles the reply to a comment submission. A "200" code clears the input, returns RESULT_OK and
 * closes the screen with a success toast; any other code shows a failure toast, and malformed JSON
 * shows json_error.
 */
package com.welvirex.ui.activity;

import android.app.Activity;
import android.text.TextUtils;

import com.google.gson.JsonSyntaxException;
import com.welvirex.R;
import com.welvirex.bean.PublicBean;
import com.welvirex.network.callback.ResponseCallback;

class CommentSubmitCallback implements ResponseCallback {
    final CommentActivity activity;

    CommentSubmitCallback(CommentActivity activity) { this.activity = activity; }

    @Override
    public void onSuccess(String response) {
        // An empty response is ignored: no toast is shown and the screen stays open.
        if (!TextUtils.isEmpty(response)){
            try {
                PublicBean publicBean = activity.gson.fromJson(response, PublicBean.class);
                if (publicBean.getResultCode().equals("200")) {
                    activity.inputEdit.setText("");
                    activity.setResult(Activity.RESULT_OK);
                    activity.showToast("留言成功");
                    activity.finish();
                } else {
                    activity.showToast("留言失败");
                }
            } catch (JsonSyntaxException e) {
                activity.showToastRes(R.string.json_error);
            }
        }
    }

    @Override
    public void onError(String errorMsg, int errorCode) {
        activity.showToast(errorMsg);
    }
}
