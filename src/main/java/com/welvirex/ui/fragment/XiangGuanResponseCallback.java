/*
 * Parses the related-items response with a fresh Gson. For a "200" result it updates the
 * fragment's empty state, then hands the list to the handler as a what 3 message.
 */
package com.welvirex.ui.fragment;

import android.os.Message;
import android.text.TextUtils;

import com.google.gson.Gson;
import com.google.gson.JsonSyntaxException;
import com.welvirex.bean.ListenerBean;
import com.welvirex.network.callback.ResponseCallback;
import com.welvirex.utils.LogUtils;

import java.util.List;

class XiangGuanResponseCallback implements ResponseCallback {
  final XiangGuanFragment fragment;

  XiangGuanResponseCallback(XiangGuanFragment fragment) {
    this.fragment = fragment;
  }

  /**
   * Errors are ignored, so the list keeps its previous contents and no message is shown.
   */
  @Override
  public void onError(String errorMessageParam, int errorCodeParam) {
  }

  @Override
  public void onSuccess(String dataParam) {
    try {
      if (!TextUtils.isEmpty(dataParam)) {
        Gson gson = new Gson();
        ListenerBean listenerBean = gson.fromJson(dataParam, ListenerBean.class);
        if (listenerBean.getResultCode().equals("200")) {
          List<ListenerBean.DataBean> data = listenerBean.getData();
          // The empty state is set here before the list changes, because the message is queued and
          // handled later on the handler's looper.
          this.fragment.updateEmptyState(data);
          Message message = Message.obtain();
          message.what = 3;
          message.obj = data;
          this.fragment.handler.sendMessage(message);
        }
      }
    } catch (JsonSyntaxException e) {
      // Malformed JSON is only logged, and nothing on screen changes.
      LogUtils.logError("", e.getMessage());
    }
  }
}
