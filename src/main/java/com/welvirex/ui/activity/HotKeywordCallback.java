/*
 * Handles the hot-keyword response for the search screen. When the result code is "200" and the
 * list is non-null, it hands the list to the activity's handler as message 2. SearchHandler then
 * stores the list and calls showHotKeywords. An empty body is ignored, malformed JSON shows the
 * json_error toast, and a request error toasts the message.
 */
package com.welvirex.ui.activity;

import android.os.Message;
import android.text.TextUtils;

import com.google.gson.JsonSyntaxException;
import com.welvirex.R;
import com.welvirex.bean.HotKeywordBean;
import com.welvirex.network.callback.ResponseCallback;

import java.util.List;

class HotKeywordCallback implements ResponseCallback {
    HotKeywordCallback(SearchActivity activity)
    {
         this.activity = activity;
    }

    @Override
    public void onSuccess(String result) {
        try {
            if(!TextUtils.isEmpty(result)) {
                HotKeywordBean hotKeywordBean = this.activity.gson.fromJson(result, HotKeywordBean.class);
                // The result code is compared as the string "200", not as a number.
                if(hotKeywordBean.getResultCode().equals("200")) {
                    List<String> keywords = hotKeywordBean.getData();
                    if(keywords != null) {
                        Message message = Message.obtain();
                        // Message code 2 must match the hot-keyword case in SearchHandler. Code 1
                        // is taken by search results.
                        message.what = 2;
                        message.obj = keywords;
                        this.activity.handler.sendMessage(message);
                    }
                }
            }
        }
        catch(JsonSyntaxException e) {
            this.activity.showToastRes(R.string.json_error);
        }
    }

    @Override
    public void onError(String errorMessage, int errorCode) {
         this.activity.showToast(errorMessage);
    }

    final SearchActivity activity;
}
