/*
 * Handles the search-results response. When the result code is "200" and the list is non-null, it
 * posts the list to the activity's handler as message 1. SearchHandler then chooses between a
 * no-data toast and the details screen. An empty body is ignored, malformed JSON shows the
 * json_error toast, and a request error toasts the message.
 */
package com.welvirex.ui.activity;

import android.os.Message;
import android.text.TextUtils;

import com.google.gson.JsonSyntaxException;
import com.welvirex.R;
import com.welvirex.bean.SearhBean;
import com.welvirex.network.callback.ResponseCallback;

import java.util.ArrayList;

class SearchResultCallback implements ResponseCallback {
    SearchResultCallback(SearchActivity activity)
    {
        this.activity = activity;
    }

    @Override
    public void onSuccess(String result) {
        try {
            if(!TextUtils.isEmpty(result)) {
                SearhBean Searh = activity.gson.fromJson(result, SearhBean.class);
                if(Searh.getResultCode().equals("200")) {
                    ArrayList<SearhBean.DataBean> results = Searh.getData();
                    // An empty but non-null list is still sent, and SearchHandler turns it into
                    // the no-data toast. A null list sends nothing, so the user sees no feedback.
                    if(results != null) {
                        Message message = Message.obtain();
                        message.what = 1;
                        message.obj = results;
                        activity.handler.sendMessage(message);
                    }
                }
            }
        }
        catch(JsonSyntaxException e) {
            activity.showToastRes(R.string.json_error);
        }
    }

    @Override
    public void onError(String errorMessage, int errorCode) {
         activity.showToast(errorMessage);
    }

    final SearchActivity activity;
}
