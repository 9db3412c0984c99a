package com.welvirex.travelTest.activity;

import android.text.TextUtils;
import android.view.View;

import com.welvirex.R;
import com.welvirex.network.callback.ResponseCallback;
import com.welvirex.travelTest.been.EnergyDrillingDetailBeen;
import com.welvirex.travelTest.utils.JsonStorageUtils;
import com.welvirex.travelTest.utils.ToastUtil;

/**
 * Handles one page of the energy drilling list. index is the page that was requested: page 1
 * replaces the list, later pages append to it.
 */
class EnergyDrillingCallback implements ResponseCallback {
    final EnergyDrillingDetail detail;
    final int index;

    EnergyDrillingCallback(EnergyDrillingDetail energyDrillingDetail, int pageNum) {
        detail = energyDrillingDetail;
        index = pageNum;
    }

    @Override
    public void onSuccess(String response) {
        detail.dismissLoading();
        // Whether finishRefresh() or finishLoadMore() runs depends on pageNum when the reply
        // arrives. The list handling below uses index, which was fixed when the request was made.
        if (detail.refreshLayout != null) {
            if (detail.pageNum == 1) {
                detail.refreshLayout.finishRefresh();
            } else {
                detail.refreshLayout.finishLoadMore();
            }
        }
        detail.bean = JsonStorageUtils.fromJson(response, EnergyDrillingDetailBeen.class);
        // A null result ends handling with a toast, and the empty state is left as it was.
        if (detail.bean == null) {
            ToastUtil.showLongToast(R.string.json_error);
            return;
        }
        if (TextUtils.equals(detail.bean.getResultCode(), "200")) {
            if (detail.bean.getData() == null || detail.bean.getData().getList() == null) {
                ToastUtil.showLongToast(R.string.json_error);
                return;
            }
            if (index == 1) {
                detail.dataList.clear();
                detail.dataList.addAll(detail.bean.getData().getList());
                detail.footView.setVisibility(View.GONE);
            } else {
                detail.dataList.addAll(detail.bean.getData().getList());
                // footView is shown only when a later page comes back with no items.
                if (detail.bean.getData().getList().size() == 0) {
                    detail.footView.setVisibility(View.VISIBLE);
                } else {
                    detail.footView.setVisibility(View.GONE);
                }
            }
            detail.adapter.notifyDataSetChanged();
            // The empty-state check runs on the merged list, so it reflects every page loaded so
            // far.
            detail.showEmptyState(detail.dataList);
        } else {
            ToastUtil.showShortToast(detail.bean.getMessage());
            detail.showEmptyState(detail.dataList);
        }
    }

    @Override
    public void onError(String error, int errorCode) {
        // A failed later page gives its page number back, so the next load-more asks for it again.
        if (index > 1) detail.pageNum--;
        ToastUtil.showLongToast(R.string.net_error);
        detail.dismissLoading();
        // Both finishRefresh() and finishLoadMore() are called because a failed reply can belong
        // to either a refresh or a load-more.
        if (detail.refreshLayout != null) {
            detail.refreshLayout.finishRefresh();
            detail.refreshLayout.finishLoadMore();
        }
        detail.showEmptyState(detail.dataList);
    }
}
