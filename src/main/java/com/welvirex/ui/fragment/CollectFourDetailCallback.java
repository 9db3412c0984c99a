/*
 * Handles a detail fetch for one favorite. A body whose result code is "200" is forwarded raw to
 * the fragment's handler under the message code given at construction, so one class serves any
 * request code. Empty bodies are dropped, malformed JSON shows a json_error toast, and a network
 * error toasts the server's message.
 */
package com.welvirex.ui.fragment;

import android.os.Message;
import android.text.TextUtils;

import com.google.gson.Gson;
import com.google.gson.JsonSyntaxException;
import com.welvirex.R;
import com.welvirex.bean.XiangQingBean;
import com.welvirex.network.callback.ResponseCallback;
import com.welvirex.utils.ToastUtils;

class CollectFourDetailCallback implements ResponseCallback {
    final CollectFourFragment fragment;
    final int resultType;

    CollectFourDetailCallback(CollectFourFragment fragment, int resultType) {
        this.fragment = fragment;
        this.resultType = resultType;
    }

    @Override
    public void onSuccess(String response) {
        // Only JsonSyntaxException is caught here; a null result code throws from equals and is
        // not handled in this method.
        try {
            if (TextUtils.isEmpty(response)) {
                return;
            }
            Gson gson = new Gson();

            XiangQingBean xiangQingBean = gson.fromJson(response, XiangQingBean.class);
            if (xiangQingBean.getResultCode().equals("200")) {
                Message message = Message.obtain();
                // The getter's result is discarded; message.obj carries the whole response string,
                // not the parsed bean.
                xiangQingBean.getData();
                message.what = resultType;
                message.obj = response;
                fragment.handler.sendMessage(message);
            }
        } catch (JsonSyntaxException e) {
            ToastUtils.showToastResId(fragment.getActivity(), R.string.json_error);
        }
    }

    @Override
    public void onError(String message, int errorCode) {
        ToastUtils.showToastMessage(fragment.getActivity(), message);
    }
}
