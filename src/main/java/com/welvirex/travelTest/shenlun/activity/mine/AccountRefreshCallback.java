/*
 * Handles the reply to a pull-to-refresh of AccountActivity's consumption list, replacing the
 * shared consumeItems list with the returned page. On success and on error it stops the refresh
 * spinner and turns load-more back on, so paging can resume. A result code of 200 with no records
 * shows the empty-state image and text, and other codes show the server message. A failed request
 * shows an error toast and the no-network state.
 */
package com.welvirex.travelTest.shenlun.activity.mine;

import android.view.View;

import com.welvirex.R;
import com.welvirex.travelTest.shenlun.api.callback.JsonCallback;
import com.welvirex.travelTest.shenlun.bean.BaseResponse;
import com.welvirex.travelTest.shenlun.bean.ConsumeHistory;
import com.lzy.okgo.model.Response;

class AccountRefreshCallback extends JsonCallback<BaseResponse<ConsumeHistory>> {
    final AccountActivity activity;

    AccountRefreshCallback(AccountActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onSuccess(Response<BaseResponse<ConsumeHistory>> response) {
        BaseResponse<ConsumeHistory> r = response.body();
        if (this.activity.refreshLayout != null && this.activity.refreshLayout.isRefreshing()) {
            this.activity.refreshLayout.setRefreshing(false);
        }
        
        //设置上拉加载更多
        this.activity.adapter.setEnableLoadMore(true);


        if (r.getResultCode() == 200) {
            // Clearing before adding stops old pages from remaining ahead of the new first page.
            // The empty branch still notifies the adapter so that the now-cleared list is redrawn.
            this.activity.consumeItems.clear();
            this.activity.consumeList = r.getData().getList();
            if (this.activity.consumeList.size() == 0) {
                this.activity.ivNoSignal.setVisibility(View.VISIBLE);
                this.activity.ivNoSignal.setImageResource(R.drawable.iv_no_consume);
                this.activity.tvNoSignal.setVisibility(View.VISIBLE);
                this.activity.tvNoSignal.setText("你还没有消费记录");
                this.activity.adapter.notifyDataSetChanged();
            } else {
                this.activity.consumeItems.addAll(this.activity.consumeList);
                this.activity.rvAccount.setVisibility(View.VISIBLE);
                this.activity.adapter.notifyDataSetChanged();
            }
        } else {
            this.activity.showToast(r.getMessage());
        }
    }

    @Override
    public void onError(Response<BaseResponse<ConsumeHistory>> response) {
        super.onError(response);
        if (this.activity.refreshLayout != null && this.activity.refreshLayout.isRefreshing()) {
            this.activity.refreshLayout.setRefreshing(false);
        }
        //设置上拉加载更多
        this.activity.adapter.setEnableLoadMore(true);
        this.activity.showToastById(R.string.net_error);
        this.activity.showNoNetwork();
    }
}
