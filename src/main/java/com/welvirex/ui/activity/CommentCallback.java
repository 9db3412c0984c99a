/*
 * Handles the reply to a pre-comment request from OtherDetailsActivity. On result code "200" it
 * opens CommentActivity for the current entity, passing the activity's entityType and the loaded
 * detail's id, and waits for a result under request code 110.
 */
package com.welvirex.ui.activity;

import android.content.Intent;
import android.text.TextUtils;

import com.google.gson.JsonSyntaxException;
import com.welvirex.R;
import com.welvirex.bean.BaseTModel;
import com.welvirex.network.callback.ResponseCallback;

class CommentCallback implements ResponseCallback {
    final OtherDetailsActivity activity;

    CommentCallback(OtherDetailsActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onSuccess(String json) {
        try {
            // An empty reply or a non-200 code does nothing visible; only malformed JSON and
            // network errors produce a toast.
            if (!TextUtils.isEmpty(json)) {
                BaseTModel baseTModel = activity.gson.fromJson(json, BaseTModel.class);
                if (baseTModel.getResultCode().equals("200")) {
                    Intent intent = new Intent(activity, CommentActivity.class);
                    intent.putExtra("type", activity.entityType);
                    // activity.detail must already be set, as OtherDetailsCallback does on a
                    // successful load, because its id is read here.
                    intent.putExtra("id", activity.detail.getId());
                    activity.startActivityForResult(intent, 110);
                }
            }
        } catch (JsonSyntaxException e) {
            activity.showToastRes(R.string.json_error);
        }
    }

    @Override
    public void onError(String message, int resId) {
        activity.showToast(message);
    }
}
