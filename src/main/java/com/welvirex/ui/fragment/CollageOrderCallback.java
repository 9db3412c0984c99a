/*
 * Handles one page of orders for load-more. The returned orders are staged in pendingOrders and
 * appended to the adapter, or the adapter is told loading has ended when the page is empty.
 */
package com.welvirex.ui.fragment;

import android.text.TextUtils;

import com.google.gson.JsonSyntaxException;
import com.welvirex.R;
import com.welvirex.bean.CollageOrderBean;
import com.welvirex.network.callback.ResponseCallback;
import com.welvirex.utils.ToastUtils;

import java.util.List;

class CollageOrderCallback implements ResponseCallback {
  final CollageFragment fragment;

  CollageOrderCallback(CollageFragment fragment) {
    this.fragment = fragment;
  }

  @Override
  public void onError(String errorMessageParam, int errorCodeParam) {
    // swip may be null, so it is checked before the refresh spinner is stopped.
    if (this.fragment.swip != null) {
      this.fragment.swip.setRefreshing(false);
    }
    ToastUtils.showToastMessage(this.fragment.getContext(),errorMessageParam);
  }

  @Override
  public void onSuccess(String dataParam) {
    try {
      if (!TextUtils.isEmpty(dataParam)) {
        CollageOrderBean collageOrderBean = this.fragment.gson.fromJson(dataParam,CollageOrderBean.class);
        if (collageOrderBean.getResultCode().equals("200")) {
          CollageOrderBean.DataBean data= collageOrderBean.getData();
          List<CollageOrderBean.DataBean.OrderBean> order = data.getOrder();
          // pendingOrders is cleared first so it holds only this page; a 10-item page leaves it at
          // size 10 whatever came before.
          this.fragment.pendingOrders.clear();
          this.fragment.pendingOrders.addAll(order);
          if (this.fragment.pendingOrders.size() == 0) {
            this.fragment.adapter.loadMoreEnd();
          } else {
            this.fragment.adapter.addData((this.fragment.pendingOrders));
            // offset is taken from orders.size() after the append, and CollageLoadMoreRunnable
            // stops paging once offset reaches 100.
            this.fragment.offset = this.fragment.orders.size();
            this.fragment.adapter.loadMoreComplete();
          }
        }
      }
    } catch (JsonSyntaxException e) {
      ToastUtils.showToastResId(this.fragment.getContext(), R.string.json_error);
    }
  }
}
