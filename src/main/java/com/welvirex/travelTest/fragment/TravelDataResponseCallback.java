/*
 * Handles the data fragment's category request. Both outcomes first stop the refresh and load-more
 * indicators, looking up the layout from rootView if it is not bound yet. A visible fragment
 * parses the reply into TravelHomeBean. On code "200" the bean's category list replaces the
 * contents of fragment.categories, the adapter redraws and a scroll to the top is posted. Any
 * other code, a parse failure or a null bean shows an error toast.
 */
package com.welvirex.travelTest.fragment;

import android.os.Handler;
import android.widget.Toast;

import com.welvirex.R;
import com.welvirex.network.callback.ResponseCallback;
import com.welvirex.travelTest.data.bean.TravelHomeBean;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.google.gson.JsonParseException;

import java.util.List;

class TravelDataResponseCallback implements ResponseCallback {
    final TravelDataFragment fragment;

    TravelDataResponseCallback(TravelDataFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onSuccess(String result) {
        if (fragment.mRefreshLayout == null) {
            fragment.mRefreshLayout = (SmartRefreshLayout) fragment.rootView.findViewById(R.id.refreshLayout);
        }
        fragment.mRefreshLayout.finishRefresh();
        fragment.mRefreshLayout.finishLoadMore();
        // A response that arrives while the fragment is hidden is dropped after the
        // refresh-layout calls.
        if (!fragment.isVisible()) {
            return;
        }
        TravelHomeBean bean;
        try {
            bean = fragment.gson.fromJson(result, TravelHomeBean.class);
        } catch (JsonParseException e) {
            bean = null;
        }
        // A parse failure and a null bean both give a null code, so both fall into the toast
        // branch below.
        String resultCode = bean == null ? null : bean.getResultCode();
        if ("200".equals(resultCode)) {
            List<TravelHomeBean.DataBean.CatoryBean> list = bean.getData().getCatory();
            // The existing list is cleared and refilled in place rather than swapped for the
            // reply's list.
            fragment.categories.clear();
            fragment.categories.addAll(list);
            fragment.specialAdapter.notifyDataSetChanged();

            // Posting the scroll puts it after the current message instead of running it during
            // this callback. new Handler() binds to the current thread's looper.
            new Handler().post(new ScrollToTopRunnable(this));
        } else {
            Toast.makeText(fragment.context, R.string.error, Toast.LENGTH_SHORT).show();
        }
    }

    @Override
    public void onError(String msg, int code) {
        // As in onSuccess, the indicators are stopped even when the fragment is not visible.
        if (fragment.mRefreshLayout == null) {
            fragment.mRefreshLayout = (SmartRefreshLayout) fragment.rootView.findViewById(R.id.refreshLayout);
        }
        fragment.mRefreshLayout.finishRefresh();
        fragment.mRefreshLayout.finishLoadMore();
    }

}
