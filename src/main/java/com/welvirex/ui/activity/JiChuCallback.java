/*
 * Parses the basic-data response for MoreGfzlActivity and passes its data block to loadBasicData
 * when the result code string equals "200".
 */
package com.welvirex.ui.activity;

import android.text.TextUtils;

import com.google.gson.JsonSyntaxException;
import com.welvirex.R;
import com.welvirex.bean.JiChuBean;
import com.welvirex.network.callback.ResponseCallback;

class JiChuCallback implements ResponseCallback {
  final MoreGfzlActivity activity;

  JiChuCallback(MoreGfzlActivity activity) {
    this.activity = activity;
  }

  @Override
  public void onSuccess(String response) {
    // An empty response or a non-200 code is ignored without feedback, and malformed JSON shows
    // the json_error string.
    if (!TextUtils.isEmpty(response)) {
      try {
        JiChuBean jiChuBean = activity.gson.fromJson(response, JiChuBean.class);
        if (jiChuBean.getResultCode().equals("200")) {
          JiChuBean.DataBean dataBean = jiChuBean.getData();
          activity.loadBasicData(dataBean);
        }
      } catch (JsonSyntaxException e) {
        activity.showToastRes(R.string.json_error);
      }
    }
  }

  @Override
  public void onError(String errorMsg, int errorCode) {
    // Every transport error maps to the generic net_error message, whatever errorMsg or errorCode
    // hold.
    activity.showToastRes(R.string.net_error);
  }
}
