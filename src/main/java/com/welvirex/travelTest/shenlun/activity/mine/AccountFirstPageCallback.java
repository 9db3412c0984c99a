/*
 * Handles the reply to the first request for AccountActivity's consumption history, writing the
 * result straight into that activity's fields and views. A result code of 200 either shows the
 * empty-state image and text or appends the records and shows the list. Any other code shows the
 * server message. A failed request shows an error toast and the no-network state.
 */
package com.welvirex.travelTest.shenlun.activity.mine;

import android.view.View;

import com.welvirex.R;
import com.welvirex.travelTest.shenlun.api.callback.JsonCallback;
import com.welvirex.travelTest.shenlun.bean.BaseResponse;
import com.welvirex.travelTest.shenlun.bean.ConsumeHistory;
import com.lzy.okgo.model.Response;

class AccountFirstPageCallback extends JsonCallback<BaseResponse<ConsumeHistory>> {
    final AccountActivity activity;

    AccountFirstPageCallback(AccountActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onSuccess(Response<BaseResponse<ConsumeHistory>> response) {
        BaseResponse<ConsumeHistory> r = response.body();
        if (r.getResultCode() == 200) {
            // consumeList holds only the page just received. consumeItems is the accumulated list,
            // and it is filled before the adapter is notified. With code 200 the reply's data and
            // its list must not be null.
            this.activity.consumeList = r.getData().getList();
            if (this.activity.consumeList.size() == 0) {
                this.activity.ivNoSignal.setVisibility(View.VISIBLE);
                this.activity.ivNoSignal.setImageResource(R.drawable.iv_no_consume);
                this.activity.tvNoSignal.setVisibility(View.VISIBLE);
                this.activity.tvNoSignal.setText("你还没有消费记录");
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
        this.activity.showToastById(R.string.request_error);
        this.activity.showNoNetwork();
    }
}
