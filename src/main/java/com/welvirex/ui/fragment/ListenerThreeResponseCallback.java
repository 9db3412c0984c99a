/*
 * Applies a listing response to ListenerThreeFragment, skipping everything once the fragment's
 * view is destroyed. Both indicators stop first. A "200" result appends the entries to items,
 * stores the total in itemCount and shows either the list or the no-data view. An error always
 * hides the list and shows the no-network layout, even when items were loaded earlier.
 */
package com.welvirex.ui.fragment;

import android.view.Gravity;
import android.view.View;

import com.welvirex.R;
import com.welvirex.bean.ListenerBean;
import com.welvirex.network.callback.ResponseCallback;
import com.welvirex.travelTest.utils.JsonStorageUtils;

import java.util.List;

class ListenerThreeResponseCallback implements ResponseCallback {
    final ListenerThreeFragment fragment;

    ListenerThreeResponseCallback(ListenerThreeFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onSuccess(String response) {
        if (fragment.isViewDestroyed) return;
        fragment.mRefreshLayout.finishRefresh();
        fragment.mRefreshLayout.finishLoadMore();
        ListenerBean model = JsonStorageUtils.fromJson(response, ListenerBean.class);
        String resultCode = model.getResultCode();
        // Any other code leaves items and visibility untouched; only the adapter redraw below
        // still runs.
        if ("200".equals(resultCode)) {
            List<ListenerBean.DataBean> data = model.getData();
            // Appending keeps earlier pages, so itemCount grows with each page; e.g. 8 entries
            // plus 4 give 12.
            fragment.items.addAll(data);
            fragment.itemCount = fragment.items.size();
            // The no-data view appears only when the accumulated list is empty, not when a single
            // page comes back empty.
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
        fragment.adapter.notifyDataSetChanged();
    }

    @Override
    public void onError(String msg, int errorNo) {
        if (fragment.isViewDestroyed) return;
        fragment.mRefreshLayout.finishRefresh();
        fragment.mRefreshLayout.finishLoadMore();
        // Unlike the success path, this branch does not look at items, so loaded entries are
        // hidden behind the no-network layout.
        fragment.recyclerView.setVisibility(View.GONE);
        fragment.nodataView.setVisibility(View.GONE);
        fragment.mNoNetLayout.setVisibility(View.VISIBLE);
    }
}
