/*
 * Forwards a detail reply to the fragment's handler under the message code given at construction
 * when its result code is "200". Parse errors and network errors are only logged, and the user
 * sees nothing.
 */
package com.welvirex.ui.fragment;

import android.os.Message;
import android.util.Log;

import com.google.gson.Gson;
import com.welvirex.travelTest.been.CollectOneFragmentNewBeen;
import com.welvirex.network.callback.ResponseCallback;

class CollectOneNewCallback implements ResponseCallback {
    final CollectOneFragment fragment;
    final int resultType;

    CollectOneNewCallback(CollectOneFragment fragment, int resultType) {
        this.fragment = fragment;
        this.resultType = resultType;
    }

    @Override
    public void onSuccess(String response) {
        try {
            Gson gson = new Gson();
            CollectOneFragmentNewBeen collectOneFragmentNewBeen = gson.fromJson(response, CollectOneFragmentNewBeen.class);
            if (response != null && collectOneFragmentNewBeen.getResultCode().equals("200")) {
                Message message = Message.obtain();
                message.what = resultType;
                // obj is the raw response string, not the parsed bean, so whatever handles this
                // code reads the JSON itself.
                message.obj = response;
                fragment.handler.sendMessage(message);
            }
        } catch (Exception e) {
            Log.e("", e.toString());
        }
    }

    @Override
    public void onError(String message, int errorCode) {
        // Network failures only reach the log; no spinner or toast is touched here.
        Log.e("RegistActivity", message);
    }
}
