/*
 * Handles the server reply to an address request from OrderDetailsActivity. A reply with result
 * code "200" goes to the activity's handler as message 6, which OrderDetailsHandler handles by
 * finishing the activity and posting the order id. Any other code shows the server's message as a
 * toast.
 */
package com.welvirex.ui.activity;

import android.os.Message;
import android.text.TextUtils;

import com.google.gson.JsonSyntaxException;
import com.welvirex.R;
import com.welvirex.bean.AddAdress;
import com.welvirex.network.callback.ResponseCallback;

class AddressCallback implements ResponseCallback {
    final OrderDetailsActivity activity;

    AddressCallback(OrderDetailsActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onSuccess(String json) {
        try {
            // A null or empty reply is dropped without any toast.
            if (!TextUtils.isEmpty(json)) {
                AddAdress addAdress = activity.gson.fromJson(json, AddAdress.class);
                if (addAdress.getResultCode().equals("200")) {
                    Message message = Message.obtain();
                    message.what = 6;
                    message.obj = addAdress;
                    activity.handler.sendMessage(message);
                } else {
                    activity.showToast(addAdress.getMessage());
                }
            }
        } catch (JsonSyntaxException e) {
            activity.showToastRes(R.string.json_error);
        }
    }

    @Override
    public void onError(String message, int resId) {
        // A network failure shows the message passed in; resId is not read.
        activity.showToast(message);
    }
}
