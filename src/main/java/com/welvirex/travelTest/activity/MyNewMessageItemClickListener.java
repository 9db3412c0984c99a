/*
 * Handles a tap on a message row. When the network is up it shows loading and calls markRead with
 * that row's id; otherwise it shows the no-network layout and a toast.
 */
package com.welvirex.travelTest.activity;

import android.view.View;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.welvirex.R;
import com.welvirex.travelTest.utils.ToastUtil;

    class MyNewMessageItemClickListener implements BaseQuickAdapter.OnItemClickListener {
        final MyNewMessageActivity activity;

        MyNewMessageItemClickListener(MyNewMessageActivity activity) {
            this.activity = activity;
        }

        @Override
        public void onItemClick(BaseQuickAdapter baseQuickAdapter, View view, int i) {

            // The adapter position indexes messageList directly; appending "" below passes the id
            // on as a String.
            String id = activity.messageList.get(i).getId();

            if (activity.isNetworkAvailable()) {
                activity.showLoading();
                activity.markRead(id + "");
                activity.noNetLayout.setVisibility(View.GONE);
            } else {
                activity.noNetLayout.setVisibility(View.VISIBLE);
                ToastUtil.showLongToast(R.string.net_error);
            }
        }
    }
