/*
 * Parses the list response for MoreGfzlActivity, appends its entries to moreItems and notifies
 * listAdapter so the list redraws.
 */
package com.welvirex.ui.activity;

import android.text.TextUtils;

import com.google.gson.JsonSyntaxException;
import com.welvirex.R;
import com.welvirex.bean.More;
import com.welvirex.network.callback.ResponseCallback;

import java.util.List;

class MoreCallback implements ResponseCallback {
  final MoreGfzlActivity activity;

  MoreCallback(MoreGfzlActivity activity) {
    this.activity = activity;
  }

  @Override
  public void onSuccess(String response) {
    if (!TextUtils.isEmpty(response)) {
      try {
        More more = activity.gson.fromJson(response, More.class);
        // Only the string code "200" is accepted; other codes and empty bodies leave the list
        // unchanged.
        if (more.getResultCode().equals("200")) {
          List<More.DataBean> list = more.getData();
          // Entries are appended, so each successful call adds to what is already shown.
          activity.moreItems.addAll(list);
          activity.listAdapter.notifyDataSetChanged();
        }
      } catch (JsonSyntaxException e) {
        activity.showToastRes(R.string.json_error);
      }
    }
  }

  @Override
  public void onError(String errorMsg, int errorCode) {
    activity.showToastRes(R.string.net_error);
  }
}
