/*
 * Handles the reply to a load-more request for AccountActivity's consumption list, appending the
 * next page to the shared consumeItems list and setting the adapter's load-more state. Any running
 * refresh spinner is stopped first, on both success and error. An empty page ends loading with a
 * footer view. A non-empty page is appended. A non-200 code or a failed request reports
 * loadMoreFail.
 */
package com.welvirex.travelTest.shenlun.activity.mine;

import android.view.View;

import com.welvirex.R;
import com.welvirex.travelTest.shenlun.api.callback.JsonCallback;
import com.welvirex.travelTest.shenlun.bean.BaseResponse;
import com.welvirex.travelTest.shenlun.bean.ConsumeHistory;
import com.lzy.okgo.model.Response;

class AccountLoadMoreCallback extends JsonCallback<BaseResponse<ConsumeHistory>> {
    final AccountActivity activity;

    AccountLoadMoreCallback(AccountActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onSuccess(Response<BaseResponse<ConsumeHistory>> response) {
        BaseResponse<ConsumeHistory> r = response.body();
        // The null check covers a layout that is not present. Stopping the spinner here keeps a
        // refresh and a load-more from both showing as in progress.
        if (this.activity.refreshLayout != null && this.activity.refreshLayout.isRefreshing()) {
            this.activity.refreshLayout.setRefreshing(false);
        }
        if (r.getResultCode() == 200) {
            this.activity.consumeList = r.getData().getList();
            // An empty page means there is nothing further. For example, after two pages of
            // records, a third reply with zero items sets the footer and calls loadMoreEnd.
            if (this.activity.consumeList.size() == 0) {
                //没有数据了,显示没有更多
                this.activity.adapter.setFooterView(this.activity.footerView);
                this.activity.adapter.loadMoreEnd(true);
                this.activity.adapter.loadMoreComplete();
            }else {
                this.activity.consumeItems.addAll(this.activity.consumeList);

                this.activity.rvAccount.setVisibility(View.VISIBLE);
                this.activity.adapter.loadMoreComplete();
            }

            // This runs after both branches, so the list redraws whether items were added or only
            // the footer changed.
            this.activity.adapter.notifyDataSetChanged();
        } else {
            this.activity.showToast(r.getMessage());
            this.activity.adapter.loadMoreFail();
        }
    }

    @Override
    public void onError(Response<BaseResponse<ConsumeHistory>> response) {
        super.onError(response);
        if (this.activity.refreshLayout != null && this.activity.refreshLayout.isRefreshing()) {
            this.activity.refreshLayout.setRefreshing(false);
        }
        this.activity.adapter.loadMoreFail();
        this.activity.showToastById(R.string.net_error);
    }
}
