/*
 * Handles the response that loads a dry-run paper and passes it to the activity's main handler.
 * The JSON is parsed with the activity's shared Gson, and only a "200" result with non-null data
 * is forwarded. Any failed request shows the generic error toast instead.
 */
package com.welvirex.travelTest.activity;

import android.annotation.TargetApi;
import android.os.Build;
import android.os.Message;

import androidx.annotation.RequiresApi;

import com.welvirex.R;
import com.welvirex.network.callback.ResponseCallback;
import com.welvirex.travelTest.data.bean.DryRunAnswerBean;
import com.welvirex.utils.ToastUtils;

class DryRunAnswerPaperCallback implements ResponseCallback {
    final DryRunAnswerActivity activity;

    DryRunAnswerPaperCallback(DryRunAnswerActivity activity) {
        this.activity = activity;
    }

    @Override
    @TargetApi(Build.VERSION_CODES.JELLY_BEAN_MR1)
    @RequiresApi(api = Build.VERSION_CODES.JELLY_BEAN_MR1)
    public void onSuccess(String result) {
        DryRunAnswerBean dryRunAnswerBean = activity.gson.fromJson(result, DryRunAnswerBean.class);
        // Non-200 result codes are dropped silently, with no toast and no message.
        if (dryRunAnswerBean.getResultCode().equals("200")) {
            // The response can arrive after the activity is gone, so it is discarded rather than
            // queued to the handler of a destroyed screen.
            if (activity.isDestroyed()) {
                return;
            }
            if (dryRunAnswerBean.getData() != null) {
                // Message code 4 carries the whole parsed bean, so the handler receives the paper
                // on its own thread.
                Message message = new Message();
                message.what = 4;
                message.obj = dryRunAnswerBean;
                activity.mainHandler.sendMessage(message);
            }
        }
    }

    @Override
    public void onError(String error, int code) {
        ToastUtils.showToastResId(activity, R.string.error);
    }
}
