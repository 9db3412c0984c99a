/*
 * Handles the reply to the order-details address request. When the body is non-empty and its
 * result code is "200", it sends a message with what 6, carrying the parsed AddAdress, to the
 * activity's handler. An empty body or any other result code is ignored without feedback.
 */
package com.welvirex.travelTest.activity;

import android.os.Message;
import android.text.TextUtils;

import com.google.gson.JsonSyntaxException;
import com.welvirex.R;
import com.welvirex.bean.AddAdress;
import com.welvirex.network.callback.ResponseCallback;
import com.welvirex.travelTest.utils.JsonStorageUtils;
import com.welvirex.travelTest.utils.ToastUtil;

class OrderNewDetailsAddressCallback implements ResponseCallback {

    private final OrderNewDetailsActivity activity;

    OrderNewDetailsAddressCallback(OrderNewDetailsActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onSuccess(String s) {
        try {
            if (!TextUtils.isEmpty(s)) {
                final AddAdress adAdress = JsonStorageUtils.fromJson(s, AddAdress.class);
                // This dereferences the parse result directly, so only a body that parses into an
                // AddAdress gets past this line.
                if (adAdress.getResultCode().equals("200")) {
                    // In OrderNewDetailsPayHandler, what 6 is the case that closes the screen and
                    // posts activity.orderNumberToCancel to EventBus.
                    Message message = Message.obtain();
                    message.what = 6;
                    message.obj = adAdress;
                    activity.handler.sendMessage(message);
                }
            }
        } catch (JsonSyntaxException ignored) {
            ToastUtil.showLongToast(R.string.json_error);
        }
    }

    @Override
    public void onError(String s, int i) {
        ToastUtil.showLongToast(R.string.net_error);
    }
}
