/*
 * Replaces the fragment's whole course list with one response. The refresh and load-more spinners
 * stop first. A "200" result then clears listenerItems, refills it and switches between the empty
 * view and the header. Other codes and network errors show a toast; unparsable JSON is only
 * logged.
 */
package com.welvirex.ui.fragment;

import android.text.TextUtils;
import android.view.View;

import com.google.gson.JsonSyntaxException;
import com.welvirex.bean.ListenerBean;
import com.welvirex.network.callback.ResponseCallback;
import com.welvirex.travelTest.utils.ToastUtil;
import com.welvirex.utils.LogUtils;

import java.util.List;

class ListenerListCallback implements ResponseCallback {
    final MListenerFragment fragment;

    ListenerListCallback(MListenerFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onSuccess(String result) {
        // Both finish calls run before parsing, so the spinners stop even when the body is empty
        // or malformed.
        fragment.refreshLayout.finishRefresh();
        fragment.refreshLayout.finishLoadMore();
        try {
            if (!TextUtils.isEmpty(result)) {
                ListenerBean entity = fragment.gson.fromJson(result, ListenerBean.class);
                if (entity.getResultCode().equals("200")) {
                    // Clearing before addAll discards earlier pages; this callback never appends.
                    fragment.listenerItems.clear();
                    List<ListenerBean.DataBean> list = entity.getData();
                    fragment.listenerItems.addAll(list);
                    // An empty list shows noDataView and hides the header, the opposite of the
                    // header handling in ListenerPageCallback.
                    if (fragment.listenerItems.size() == 0) {
                        fragment.noDataView.setVisibility(View.VISIBLE);
                        fragment.headerRelativeLayout.setVisibility(View.GONE);
                    } else {
                        fragment.headerRelativeLayout.setVisibility(View.VISIBLE);
                        fragment.noDataView.setVisibility(View.GONE);
                    }
                    fragment.adapter.notifyDataSetChanged();
                } else {
                    ToastUtil.showShortToast(entity.getMessage());
                }
            }
        } catch (JsonSyntaxException e) {
            LogUtils.log("", e.getMessage());
        }
    }

    @Override
    public void onError(String message, int code) {
        ToastUtil.showShortToast(message);
        fragment.refreshLayout.finishRefresh();
        fragment.refreshLayout.finishLoadMore();
    }
}
