/*
 * Parses a favorites-list reply for the one fragment and, when the result code is "200", posts the
 * parsed data to the fragment's handler as message 1. Both spinners are stopped before anything
 * else, and onError stops them too. CollectOneHandler then clears or appends depending on the
 * page.
 */
package com.welvirex.ui.fragment;

import android.os.Message;
import android.text.TextUtils;
import android.util.Log;

import com.google.gson.Gson;
import com.welvirex.bean.MyCollectModel;
import com.welvirex.network.callback.ResponseCallback;

class CollectOneDataCallback implements ResponseCallback {
    final CollectOneFragment fragment;

    CollectOneDataCallback(CollectOneFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onSuccess(String response) {
        fragment.refreshLayout.finishRefresh();
        fragment.refreshLayout.finishLoadMore();
        MyCollectModel myCollectModel;
        MyCollectModel.DataBean data;
        try {
            // The emptiness check sits after the spinners are stopped, so an empty body still ends
            // the refresh animation.
            if (TextUtils.isEmpty(response)) {
                return;
            }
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
            // Any exception, such as a null result code failing at equals, is only logged; the
            // handler gets no message.
            Log.e("", e.toString());
        }
    }

    @Override
    public void onError(String message, int errorCode) {
        fragment.refreshLayout.finishRefresh();
        fragment.refreshLayout.finishLoadMore();
    }
}
