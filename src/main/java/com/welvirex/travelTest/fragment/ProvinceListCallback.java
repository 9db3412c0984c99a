/*
 * Loads the province list for ShenLunAllZhenTiFragment. Data is shown only when the result code is
 * 200 and pageIndex is 1: an empty list shows noDataView as the adapter's empty view, and a
 * non-empty list replaces the adapter data. Every other success reply, including a 200 reply while
 * pageIndex is above 1, shows the server message. Both the success and the error path stop the
 * refresh and load-more indicators.
 */
package com.welvirex.travelTest.fragment;

import android.view.View;

import com.welvirex.bean.ShenLunProvinceInfoBean;
import com.welvirex.travelTest.shenlun.api.callback.JsonCallback;
import com.welvirex.travelTest.shenlun.bean.BaseResponse;
import com.welvirex.utils.ToastUtils;
import com.lzy.okgo.model.Response;

import java.util.List;

class ProvinceListCallback extends JsonCallback<BaseResponse<ShenLunProvinceInfoBean.Data>> {

    final ShenLunAllZhenTiFragment fragment;

    ProvinceListCallback(ShenLunAllZhenTiFragment fragment) {
        super();
        this.fragment = fragment;
    }

    @Override
    public void onSuccess(Response<BaseResponse<ShenLunProvinceInfoBean.Data>> cresponse) {
        BaseResponse<ShenLunProvinceInfoBean.Data> response = cresponse.body();
        // Example: pageIndex 1 with 0 items shows noDataView, and pageIndex 1 with 5 items
        // replaces the adapter data with those 5.
        if(response.getResultCode() == 200 && this.fragment.pageIndex == 1) {
            List<ShenLunProvinceInfoBean.ItemData> list = response.getData().getList();
            if(list.size() == 0) {
                this.fragment.noDataView.setVisibility(View.VISIBLE);
                this.fragment.adapter.setEmptyView(this.fragment.noDataView);
                this.fragment.adapter.notifyDataSetChanged();
            } else {
                // setNewData replaces the adapter's list and does not append, so each loaded page
                // is shown alone.
                this.fragment.adapter.setNewData(list);
                this.fragment.adapter.notifyDataSetChanged();
            }
        } else {
            ToastUtils.showToastMessage(this.fragment.requireActivity(), response.getMessage());
        }
        // The indicators are stopped after both branches, so a rejected reply also ends the
        // spinner.
        this.fragment.mRefreshLayout.finishRefresh();
        this.fragment.mRefreshLayout.finishLoadMore();
    }

    @Override
    public void onError(Response<BaseResponse<ShenLunProvinceInfoBean.Data>> cresponse) {
        // The parent JsonCallback error handling runs first, then the message is shown through the
        // fragment's context.
        super.onError(cresponse);
        // The error path shows the message from cresponse and stops the indicators.
        ToastUtils.showToastMessage(this.fragment.context, cresponse.message());
        this.fragment.mRefreshLayout.finishRefresh();
        this.fragment.mRefreshLayout.finishLoadMore();
    }

}
