/*
 * Parses a favorites-list reply for the four fragment and, when the result code is "200", posts
 * the parsed data to the fragment's handler as message 1. Both refresh and load-more spinners are
 * stopped first, and onError stops them too, so a request never leaves a spinner running. An empty
 * body, another result code or a parse failure posts nothing, and the list stays as it was.
 */
package com.welvirex.ui.fragment;

import android.os.Message;

import com.google.gson.Gson;
import com.welvirex.bean.MyCollectModel;
import com.welvirex.network.callback.ResponseCallback;
import com.welvirex.utils.LogUtils;

class CollectFourDataCallback implements ResponseCallback {
    final CollectFourFragment fragment;

    CollectFourDataCallback(CollectFourFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onSuccess(String response) {
        fragment.refreshLayout.finishRefresh();
        fragment.refreshLayout.finishLoadMore();
        if ((response == null) || response.equals("")) {
            return;
        }
        MyCollectModel myCollectModel;
        MyCollectModel.DataBean data;
        try {
            Gson gson = new Gson();
            myCollectModel = gson.fromJson(response, MyCollectModel.class);
            data = myCollectModel.getData();
            if (myCollectModel.getResultCode().equals("200")) {
                Message message = Message.obtain();
                message.what = 1;
                message.obj = data;
                fragment.handler.sendMessage(message);
            }

        } catch (Exception e) {
            // Any exception is only logged, including a null result code failing at equals; the
            // handler gets no message.
            LogUtils.e("", e.toString());
        }
    }

    @Override
    public void onError(String message, int errorCode) {
        fragment.refreshLayout.finishRefresh();
        fragment.refreshLayout.finishLoadMore();
    }
}
