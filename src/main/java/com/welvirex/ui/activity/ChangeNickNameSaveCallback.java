/*
 * Handles the reply to saving a new nickname. On a "200" result it shows a toast, returns
 * RESULT_OK with the nickname to the caller, stores the nickname in AppPreferences and finishes.
 * Other codes show the server message, and malformed JSON shows json_error. A null or empty body
 * does nothing.
 */
package com.welvirex.ui.activity;

import android.app.Activity;
import android.content.Intent;
import android.text.TextUtils;

import com.google.gson.JsonSyntaxException;
import com.welvirex.R;
import com.welvirex.bean.BaseTModel;
import com.welvirex.session.AppPreferences;
import com.welvirex.network.callback.ResponseCallback;

class ChangeNickNameSaveCallback implements ResponseCallback {
    private final ChangeNickNameActivity activity;
    /**
     * The nickname that was sent. It is kept so it can be returned and stored without reading it
     * back from the reply.
     */
    private final String nickname;

    ChangeNickNameSaveCallback(ChangeNickNameActivity activity, String nickname) {
        this.activity = activity;
        this.nickname = nickname;
    }

    @Override
    public void onSuccess(String content) {
        if (!TextUtils.isEmpty(content)) {
            try {
                BaseTModel base = activity.gson.fromJson(content, BaseTModel.class);
                // Putting the literal first makes the check false, rather than throwing, when the
                // result code is null.
                if ("200".equals(base.getResultCode())) {
                    activity.showToast("\u4fee\u6539\u6210\u529f");
                    Intent data = new Intent();
                    data.putExtra("nickname", nickname);
                    // The caller gets the new name in the "nickname" extra, and it is stored
                    // locally before finishing.
                    activity.setResult(Activity.RESULT_OK, data);
                    AppPreferences.setNickname(activity, nickname);
                    activity.finish();
                } else {
                    activity.showToast(base.getMessage());
                }
            } catch (JsonSyntaxException e) {
                activity.showToastRes(R.string.json_error);
            }
        }
    }

    /**
     * Network errors are ignored: no toast is shown and the screen stays open.
     */
    @Override
    public void onError(String errorMessage, int errorCode) {
    }
}
