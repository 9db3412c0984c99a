/*
 * Applies one page of the message-list reply to MyMessageActivity. The swipe indicator, when
 * present, and the list's load-more state are ended first. A "200" reply's data list is then added
 * to messages directly on the calling thread, with no handler. Page 1 clears the list first, later
 * pages append, and an empty later page shows "没有更多数据了".
 */
package com.welvirex.ui.activity;

import android.text.TextUtils;

import com.google.gson.JsonSyntaxException;
import com.welvirex.R;
import com.welvirex.bean.MyMsgBean;
import com.welvirex.network.callback.ResponseCallback;
import com.welvirex.utils.ToastUtils;

import java.util.List;

class MyMessageCallback implements ResponseCallback {
    final MyMessageActivity activity;
    final int page;

    MyMessageCallback(MyMessageActivity activity, int page) {
        this.activity = activity;
        this.page = page;
    }

    @Override
    public void onSuccess(String result) {
        // swipeRefresh is checked for null before use; loadComplete then ends the list's load-more
        // state on every reply.
        if (activity.swipeRefresh != null) {
            activity.swipeRefresh.setRefreshing(false);
        }
        activity.listView.loadComplete();
        try {
            if (!TextUtils.isEmpty(result)) {
                MyMsgBean msgBean = activity.gson.fromJson(result, MyMsgBean.class);
                if (msgBean.getResultCode().equals("200")) {
                    List<MyMsgBean.DataBean> data = msgBean.getData();
                    // Page 1 clears and notifies before adding, so a refresh replaces rows instead
                    // of stacking them; e.g. 10 old messages and 8 new ones leave 8.
                    if (page == 1) {
                        activity.messages.clear();
                        activity.adapter.notifyDataSetChanged();
                    }
                    if (page != 1) {
                        if (data.size() == 0) {
                            ToastUtils.showToastMessage(activity, "没有更多数据了");
                        }
                    }
                    // Runs for every page, including page 1 right after the clear; an empty later
                    // page adds nothing.
                    activity.messages.addAll(data);
                    activity.adapter.notifyDataSetChanged();
                }
            }
        } catch (JsonSyntaxException e) {
            activity.showToastRes(R.string.json_error);
        }
    }

    @Override
    public void onError(String message, int errorType) {
        if (activity.swipeRefresh != null) {
            activity.swipeRefresh.setRefreshing(false);
        }
        activity.listView.loadComplete();
        activity.showToast(message);
    }
}
