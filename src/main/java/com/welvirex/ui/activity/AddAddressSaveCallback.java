/*
 * Handles the server reply to saving an address in AddAddressActivity. A parsed result code of
 * "200" shows a success toast and closes the screen. Any other code shows the server's message,
 * and a transport error shows its error text.
 */
package com.welvirex.ui.activity;

import android.text.TextUtils;

import com.google.gson.JsonSyntaxException;
import com.welvirex.R;
import com.welvirex.bean.BaseTModel;
import com.welvirex.network.callback.ResponseCallback;

class AddAddressSaveCallback implements ResponseCallback {
    final AddAddressActivity activity;

    AddAddressSaveCallback(AddAddressActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onSuccess(String response) {
        try {
            // A null or empty reply does nothing, so the screen stays open with no feedback.
            if (!TextUtils.isEmpty(response)) {
                BaseTModel data = activity.gson.fromJson(response, BaseTModel.class);
                if (TextUtils.equals(data.getResultCode(), "200")) {
                    activity.showToast("保存成功");
                    activity.finish();
                } else {
                    activity.showToast(data.getMessage());
                }
            }
        } catch (JsonSyntaxException e) {
            activity.showToastRes(R.string.json_error);
        }
    }

    @Override
    public void onError(String errorMsg, int errorType) {
        activity.showToast(errorMsg);
    }
}
