/*
 * Applies an order-list response to CurriculumFragment. pageType tells a first-page load (1) from
 * a later page: a first page replaces the fragment's orders, and a later page is appended to them.
 * On error, a later page's counter is stepped back and the message is shown.
 */
package com.welvirex.ui.fragment;

import android.text.TextUtils;

import com.google.gson.JsonSyntaxException;
import com.welvirex.R;
import com.welvirex.bean.OrderModel;
import com.welvirex.network.callback.ResponseCallback;
import com.welvirex.utils.ToastUtils;

import java.util.List;

class CurriculumResponseCallback implements ResponseCallback {
    final CurriculumFragment fragment;
    /**
     * A value of 1 marks the first page; any other value means an appended page.
     */
    final int pageType;

    CurriculumResponseCallback(CurriculumFragment fragment, int pageType) {
        this.fragment = fragment;
        this.pageType = pageType;
    }

    @Override
    public void onSuccess(String response) {
        // The indicators stop before parsing, so they end even when the body is empty or
        // malformed.
        fragment.mRefresh.finishRefresh();
        fragment.mRefresh.finishLoadMore();
        try {
            if (!TextUtils.isEmpty(response)) {
                OrderModel model = fragment.gson.fromJson(response, OrderModel.class);
                String resultCode = model.getResultCode();
                if (resultCode.equals("200")) {
                    OrderModel.DataBean data = model.getData();
                    // For example, a refresh that returns 10 orders replaces the list with those
                    // 10; page 2 with 10 more then gives 20.
                    if (pageType == 1) {
                        fragment.orders.clear();
                    }
                    List<OrderModel.DataBean.OrderBean> orders = data.getOrder();
                    fragment.orders.addAll(orders);
                    // The empty-state check uses the merged list, so it runs after appending and
                    // before the adapter redraws.
                    fragment.updateEmptyView(fragment.orders);
                    fragment.adapter.notifyDataSetChanged();
                }
            }
        } catch (JsonSyntaxException e) {
            ToastUtils.showToastResId(fragment.getContext(), R.string.json_error);
        }
    }

    @Override
    public void onError(String msg, int errorNo) {
        // A failed later page gives its page number back, so the next load-more asks for it again.
        if (pageType != 1) fragment.page--;
        fragment.mRefresh.finishRefresh();
        fragment.mRefresh.finishLoadMore();
        ToastUtils.showToastMessage(fragment.getContext(), msg);
    }
}
