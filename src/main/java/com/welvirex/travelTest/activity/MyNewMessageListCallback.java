/*
 * Handles message-list responses for MyNewMessageActivity. It stops both the refresh and load-more
 * indicators and parses MyMsgNewBeen. When the result code is "200" and both data and list are
 * non-null, it either replaces messageList or appends to it, then updates the empty view and the
 * adapter.
 */
package com.welvirex.travelTest.activity;

import android.text.TextUtils;

import com.welvirex.R;
import com.welvirex.network.callback.ResponseCallback;
import com.welvirex.travelTest.been.MyMsgNewBeen;
import com.welvirex.travelTest.utils.JsonStorageUtils;
import com.welvirex.travelTest.utils.ToastUtil;

import java.util.List;

/**
     * 获取消息列表
     */
    class MyNewMessageListCallback implements ResponseCallback {

        final MyNewMessageActivity activity;
        /**
         * 1 makes a response replace messageList, and any other value appends; in onError, values
         * above 1 also give the page number back.
         */
        final int loadMode;

        MyNewMessageListCallback(MyNewMessageActivity activity, int loadMode) {
            this.activity = activity;
            this.loadMode = loadMode;
        }

        @Override
        public void onSuccess(String value) {
            // Both indicators are finished on every response, since the callback does not record
            // which gesture started the request.
            activity.refreshLayout.finishRefresh();
            activity.refreshLayout.finishLoadMore();
            MyMsgNewBeen myMsgNewBeen = JsonStorageUtils.fromJson(value, MyMsgNewBeen.class);

            // The early returns below skip showEmptyState and the adapter notify, so the current
            // rows stay on screen.
            if (myMsgNewBeen == null) {
                ToastUtil.showLongToast(R.string.json_error);
                return;
            }

            if (TextUtils.equals(myMsgNewBeen.getResultCode(), "200")) {
                MyMsgNewBeen.DataBean data = myMsgNewBeen.getData();

                if (data == null) {
                    ToastUtil.showLongToast(R.string.json_error);
                    return;
                }

                List<MyMsgNewBeen.DataBean.ListBean> list = data.getList();

                if (list == null) {
                    ToastUtil.showLongToast(R.string.json_error);
                    return;
                }

                // Example: page 1 returns 20 items and page 2 returns 20 more, so messageList
                // holds 40; a later loadMode 1 response of 5 items leaves it at 5.
                if (loadMode == 1) {
                    activity.messageList.clear();
                    activity.messageList.addAll(list);
                } else {
                    activity.messageList.addAll(list);
                }

                activity.showEmptyState(activity.messageList);
                activity.adapter.notifyDataSetChanged();

            } else {
                // A non-200 code keeps the existing messages and only refreshes the empty view.
                ToastUtil.showShortToast(myMsgNewBeen.getMessage());
                activity.showEmptyState(activity.messageList);
            }
        }

        @Override
        public void onError(String value, int code) {
            // A failed request leaves messageList unchanged and shows no toast. A failed later page
            // gives its page number back, so the next load-more asks for it again.
            if (loadMode > 1) activity.page--;
            activity.refreshLayout.finishRefresh();
            activity.refreshLayout.finishLoadMore();

            // 展示空视图
            activity.showEmptyState(activity.messageList);
        }
    }
