/*
 * Applies one page of course results. pageMode 1 is a fresh first page that replaces
 * listenerItems; any other value appends. An empty first page switches the fragment to the
 * fallback list: it shows the header, calls loadLikeCourses and sets dataLoaded, which the refresh
 * and load-more listeners read to keep calling loadLikeCourses. Any other page clears dataLoaded
 * and appends.
 */
package com.welvirex.ui.fragment;

import android.text.TextUtils;
import android.view.View;

import com.google.gson.JsonSyntaxException;
import com.welvirex.bean.ListenerBean;
import com.welvirex.network.callback.ResponseCallback;
import com.welvirex.travelTest.utils.ToastUtil;

import java.util.List;

class ListenerPageCallback implements ResponseCallback {
    final MListenerFragment fragment;
    final int pageMode;

    ListenerPageCallback(MListenerFragment fragment, int pageMode) {
        this.fragment = fragment;
        this.pageMode = pageMode;
    }

    @Override
    public void onSuccess(String result) {
        try {
            if (!TextUtils.isEmpty(result)) {
                fragment.refreshLayout.finishRefresh();
                fragment.refreshLayout.finishLoadMore();
                ListenerBean entity = fragment.gson.fromJson(result, ListenerBean.class);
                // Codes other than "200" and parse errors are ignored without a toast.
                if (entity.getResultCode().equals("200")) {
                    List<ListenerBean.DataBean> list = entity.getData();

                    if (pageMode == 1) {
                        fragment.listenerItems.clear();
                    }
                    // Example: pageMode 1 with 0 items takes the fallback branch. pageMode 2 with
                    // 0 items falls through, appends nothing and shows noDataView only if the
                    // earlier pages were empty too.
                    if (list.size() == 0 && pageMode == 1) {
                        fragment.headerRelativeLayout.setVisibility(View.VISIBLE);
                        fragment.loadLikeCourses();
                        fragment.dataLoaded = true;
                    } else {
                        // The header is hidden whenever this branch is taken.
                        fragment.headerRelativeLayout.setVisibility(View.GONE);
                        fragment.dataLoaded = false;
                        fragment.listenerItems.addAll(list);
                        if (fragment.listenerItems.size() == 0) {
                            fragment.noDataView.setVisibility(View.VISIBLE);
                        } else {
                            fragment.noDataView.setVisibility(View.GONE);
                        }
                        fragment.adapter.notifyDataSetChanged();
                    }
                }
            }
        } catch (JsonSyntaxException ignored) {
        }
    }

    @Override
    public void onError(String message, int code) {
        fragment.refreshLayout.finishRefresh();
        fragment.refreshLayout.finishLoadMore();
        ToastUtil.showShortToast(message);
    }
}
