/*
 * Loads the listener course list for MyClassActiviy. Parsed entries are appended to listenerItems,
 * then copied into noClassItems for the no-class list. The adapter then gets an item click handler
 * that reads back from listenerItems by position.
 */
package com.welvirex.ui.activity;

import android.text.TextUtils;

import com.google.gson.JsonSyntaxException;
import com.welvirex.R;
import com.welvirex.bean.ListenerBean;
import com.welvirex.network.callback.ResponseCallback;

import java.util.List;

class ListenerCallback implements ResponseCallback {
  final MyClassActiviy activity;

  ListenerCallback(MyClassActiviy activity) {
    this.activity = activity;
  }

  @Override
  public void onSuccess(String response) {
    // All UI work is skipped if the activity is already closing, since the response may arrive
    // after the user has left.
    if (activity.isFinishing()) {
      return;
    }
    if (!TextUtils.isEmpty(response)) {
      try {
        ListenerBean listenerBean = activity.gson.fromJson(response, ListenerBean.class);
        if (listenerBean.getResultCode().equals("200")) {
          List<ListenerBean.DataBean> data = listenerBean.getData();
          // Entries are appended, so each successful call grows listenerItems, and noClassItems
          // gets all of listenerItems added again.
          activity.listenerItems.addAll(data);
          activity.noClassItems.addAll(activity.listenerItems);
          activity.noClassAdapter.notifyDataSetChanged();
          // The click listener indexes listenerItems by position, so the two lists must keep the
          // same order.
          activity.noClassAdapter.setListener(new ListenerItemClickListener(this));
        }
      } catch (JsonSyntaxException e) {
        activity.showToastRes(R.string.json_error);
      }
    }
  }

  @Override
  public void onError(String errorMsg, int errorCode) {
    activity.showToast(errorMsg);
  }
}
