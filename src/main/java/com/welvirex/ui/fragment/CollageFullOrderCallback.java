/*
 * Handles a response that replaces the whole order list. A "200" result swaps in the returned
 * orders and redraws the adapter, while errors and malformed JSON only show a toast.
 */
package com.welvirex.ui.fragment;

import android.text.TextUtils;

import com.google.gson.JsonSyntaxException;
import com.welvirex.R;
import com.welvirex.bean.CollageOrderBean;
import com.welvirex.network.callback.ResponseCallback;
import com.welvirex.utils.ToastUtils;

import java.util.List;

class CollageFullOrderCallback implements ResponseCallback {
  final CollageFragment fragment;

  CollageFullOrderCallback(CollageFragment fragment) {
    this.fragment = fragment;
  }

  @Override
  public void onError(String errorMessageParam, int errorCodeParam) {
    ToastUtils.showToastMessage(this.fragment.getContext(),errorMessageParam);
  }

  @Override
  public void onSuccess(String dataParam) {
    try {
      if (!TextUtils.isEmpty(dataParam)) {
        CollageOrderBean collageOrderBean = this.fragment.gson.fromJson(dataParam,CollageOrderBean.class);
        if (collageOrderBean.getResultCode().equals("200")) {
          CollageOrderBean.DataBean dataBean = collageOrderBean.getData();
          List<CollageOrderBean.DataBean.OrderBean> orders = dataBean.getOrder();
          // Clearing before addAll makes this a full replacement, unlike CollageOrderCallback,
          // which appends a page. Nothing here touches the swipe spinner or the load-more state.
          this.fragment.orders.clear();
          this.fragment.orders.addAll(orders);
          this.fragment.adapter.notifyDataSetChanged();
        }
      }
    } catch (JsonSyntaxException e) {
      ToastUtils.showToastResId(this.fragment.getContext(), R.string.json_error);
    }
  }
}
