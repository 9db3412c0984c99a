/*
 * Handles one page of the user's evaluation list. Both the refresh and load-more indicators are
 * stopped first, then a "200" reply's data is posted to the activity's handler as message what 1,
 * where MyEvaluateHandler merges it into the list. page is the page the request was made for; on
 * pages after the first, an empty comment list also shows "没有更多数据了".
 */
package com.welvirex.ui.activity;

import android.os.Message;
import android.text.TextUtils;

import com.google.gson.JsonSyntaxException;
import com.welvirex.R;
import com.welvirex.bean.MyEvaluateModel;
import com.welvirex.network.callback.ResponseCallback;
import com.welvirex.utils.ToastUtils;

class MyEvaluateCallback implements ResponseCallback {
    final MyEvaluateActivity activity;
    final int page;

    MyEvaluateCallback(MyEvaluateActivity activity, int page) {
        this.activity = activity;
        this.page = page;
    }

    @Override
    public void onSuccess(String result) {
        // Stopped before parsing, so the spinners end whatever the reply holds, including an empty
        // body or bad JSON.
        activity.refreshLayout.finishRefresh();
        activity.refreshLayout.finishLoadMore();
        try {
            if (!TextUtils.isEmpty(result)) {
                MyEvaluateModel model = activity.gson.fromJson(result, MyEvaluateModel.class);
                MyEvaluateModel.DataBean data = model.getData();
                if (model.getResultCode().equals("200")) {
                    if (page != 1) {
                        if (data.getMyComments().size() == 0) {
                            ToastUtils.showToastMessage(activity, "没有更多数据了");
                        }
                    }
                    // The data is posted even when its comment list is empty, so the handler can
                    // show the empty view for page 1.
                    Message message = Message.obtain();
                    message.what = 1;
                    message.obj = data;
                    activity.handler.sendMessage(message);
                }

            }
        } catch (JsonSyntaxException e) {
            activity.showToastRes(R.string.json_error);
        }
    }

    @Override
    public void onError(String message, int errorType) {
        activity.refreshLayout.finishRefresh();
        activity.refreshLayout.finishLoadMore();
        activity.showToast(message);
    }
}
