/*
 * Applies a listing response to ListenerTwoFragment, whose entries live in dataList. Each call
 * returns early once the view is destroyed, and otherwise stops both indicators. A "200" result
 * appends the entries, stores the new size in itemCount and toggles between the list and the
 * no-data view. An error shows the no-network layout only while dataList is empty.
 */
package com.welvirex.ui.fragment;

import android.view.Gravity;
import android.view.View;

import com.welvirex.R;
import com.welvirex.bean.ListenerBean;
import com.welvirex.network.callback.ResponseCallback;
import com.welvirex.travelTest.utils.JsonStorageUtils;

import java.util.List;

class ListenerTwoResponseCallback implements ResponseCallback {
    final ListenerTwoFragment fragment;

    ListenerTwoResponseCallback(ListenerTwoFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onSuccess(String response) {
        // Without this check, a response arriving after the view is torn down would update views
        // that no longer exist.
        if (fragment.isViewDestroyed) return;
        fragment.mRefreshLayout.finishRefresh();
        fragment.mRefreshLayout.finishLoadMore();
        ListenerBean model = JsonStorageUtils.fromJson(response, ListenerBean.class);
        String resultCode = model.getResultCode();
        if ("200".equals(resultCode)) {
            List<ListenerBean.DataBean> data = model.getData();
            // dataList is never cleared here, so each page adds to the earlier ones; e.g. 6
            // entries plus 6 give an itemCount of 12.
            fragment.dataList.addAll(data);
            fragment.itemCount = fragment.dataList.size();
            if (fragment.itemCount == 0) {
                fragment.recyclerView.setVisibility(View.GONE);
                fragment.noDiamondImage.setImageResource(R.mipmap.car_carry_nodata);
                fragment.noDiamondText.setText(fragment.getString(R.string.no_data));
                fragment.nodataView.setGravity(Gravity.CENTER);
                fragment.nodataView.setVisibility(View.VISIBLE);
                fragment.mNoNetLayout.setVisibility(View.GONE);
            } else {
                fragment.recyclerView.setVisibility(View.VISIBLE);
                fragment.nodataView.setVisibility(View.GONE);
                fragment.mNoNetLayout.setVisibility(View.GONE);
            }
        }
        // The adapter redraws after every successful call, including calls with a result code
        // other than "200".
        fragment.adapter.notifyDataSetChanged();
    }

    @Override
    public void onError(String msg, int errorNo) {
        if (fragment.isViewDestroyed) return;
        fragment.mRefreshLayout.finishRefresh();
        fragment.mRefreshLayout.finishLoadMore();
        // Entries that were already loaded stay on screen after a failure; the no-network layout
        // replaces only an empty list.
        if (fragment.dataList.isEmpty()) {
            fragment.recyclerView.setVisibility(View.GONE);
            fragment.nodataView.setVisibility(View.GONE);
            fragment.mNoNetLayout.setVisibility(View.VISIBLE);
        }
    }
}
