/*
 * Handles the result of the list request. On success and on error, it first ends any refresh and
 * load-more on mSwip if that is set. Then, only while the fragment is visible, it parses the JSON
 * with Gson and replaces examList on result code "200", or shows a toast on failure.
 */
package com.welvirex.travelTest.fragment;

import com.welvirex.network.callback.ResponseCallback;
import com.welvirex.travelTest.been.ShenlunListBean;
import com.welvirex.utils.ToastUtils;

import java.util.List;

class ShenlunDataCallback implements ResponseCallback {

    final ShenlunFragment fragment;

    ShenlunDataCallback(ShenlunFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onSuccess(String result) {
        if (fragment.mSwip != null) {
            fragment.mSwip.finishRefresh();
            fragment.mSwip.finishLoadMore();
        }
        // Responses that arrive after the fragment has left the screen are dropped after the
        // refresh-layout calls, so no other view or toast is touched.
        if (!fragment.isVisible()) {//没有显示在界面上
            return;
        }
        ShenlunListBean examListBean = fragment.gson.fromJson(result, ShenlunListBean.class);
        // Gson returns null for an empty body, and then nothing is shown.
        if (examListBean != null) {
            if (examListBean.getResultCode().equals("200")) {
                List<ShenlunListBean.DataBean> data = examListBean.getData();
                // The list is cleared and refilled in place, so the fragment's examList keeps the
                // same reference.
                fragment.examList.clear();
                fragment.examList.addAll(data);
                fragment.adapter.notifyDataSetChanged();
            } else {
                // Any result code other than "200" shows a fixed load-failed toast and leaves the
                // current list as it is.
                ToastUtils.showToastMessage(fragment.context, "加载失败！");
            }
        }
    }

    @Override
    public void onError(String message, int errorCode) {
        if (fragment.mSwip != null) {
            fragment.mSwip.finishRefresh();
            fragment.mSwip.finishLoadMore();
        }
        if (!fragment.isVisible()) {//没有显示在界面上
            return;
        }
        // The error message from the request is shown as it is.
        ToastUtils.showToastMessage(fragment.context, message);
    }
}
