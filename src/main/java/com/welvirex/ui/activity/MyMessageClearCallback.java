/*
 * Handles the reply to clearing all messages. A "200" result toasts "消息已清空", empties the
 * activity's messages, refreshes the adapter and gives the list an empty view if it has none.
 * Other result codes and empty bodies change nothing, and bad JSON shows json_error. onError only
 * shows the server message and leaves the list as it was.
 */
package com.welvirex.ui.activity;

import android.text.TextUtils;
import android.view.ViewGroup;
import android.widget.TextView;

import com.google.gson.JsonSyntaxException;
import com.welvirex.R;
import com.welvirex.bean.BaseTModel;
import com.welvirex.network.callback.ResponseCallback;

class MyMessageClearCallback implements ResponseCallback {
    final MyMessageActivity activity;

    MyMessageClearCallback(MyMessageActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onSuccess(String result) {
        try {
            if (!TextUtils.isEmpty(result)) {
                BaseTModel model = activity.gson.fromJson(result, BaseTModel.class);
                if (model.getResultCode().equals("200")) {
                    activity.showToast("消息已清空");
                    activity.messages.clear();
                    activity.adapter.notifyDataSetChanged();
                    // On the first successful clear, a TextView showing "暂无消息" is created, added below
                    // the list's refresh layout (which lays out only the list) and set as the list's
                    // empty view.
                    if (activity.listView.getEmptyView() == null) {
                        TextView view1 = new TextView(activity);
                        view1.setText("暂无消息");
                        ViewGroup page = (ViewGroup) activity.swipeRefresh.getParent();
                        // Inserting at the index just after swipeRefresh places the text right
                        // after it in the same parent. The getEmptyView check above keeps a second
                        // clear from adding another copy.
                        page.addView(view1, page.indexOfChild(activity.swipeRefresh) + 1);
                        activity.listView.setEmptyView(view1);
                    }
                }
            }
        } catch (JsonSyntaxException e) {
            activity.showToastRes(R.string.json_error);
        }
    }

    @Override
    public void onError(String message, int errorType) {
        activity.showToast(message);
    }
}
