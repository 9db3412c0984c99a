/*
 * Finishes a pull-to-refresh of the correction list by stopping the spinner and re-enabling load
 * more, which the refresh listener turned off, on both success and failure. A 200 result replaces
 * dataList with the new first page or shows noDataView when it is empty; another code only toasts
 * the message and leaves the old rows.
 */
package com.welvirex.travelTest.shenlun.fragment;

import com.welvirex.R;
import com.welvirex.travelTest.shenlun.api.callback.JsonCallback;
import com.welvirex.travelTest.shenlun.bean.BaseResponse;
import com.welvirex.travelTest.shenlun.bean.MyCorrectDanti;
import com.lzy.okgo.model.Response;

// 刷新返回后清除旧数据并设置新数据，空数据时显示 noDataView，恢复加载更多
class MineCatoryRefreshCallback extends JsonCallback<BaseResponse<MyCorrectDanti>> {
    private final MineCatoryFragment fragment;

    MineCatoryRefreshCallback(MineCatoryFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onSuccess(Response<BaseResponse<MyCorrectDanti>> result) {
        BaseResponse<MyCorrectDanti> mMyExamInfo = result.body();
        fragment.refreshLayout.finishRefresh();
        fragment.adapter.setEnableLoadMore(true);
        if (mMyExamInfo.getResultCode() == 200) {
            fragment.dataList.clear();
            fragment.unusedItems = mMyExamInfo.getData().getList();
            if (fragment.unusedItems.size() == 0) {
                fragment.adapter.setNewData(fragment.unusedItems);
                fragment.adapter.setEmptyView(fragment.noDataView);
            } else {
                fragment.dataList.addAll(fragment.unusedItems);
                // The adapter receives the response list while dataList holds its own copy of the
                // same items, so later load-more pages must be added to both.
                fragment.adapter.setNewData(fragment.unusedItems);
            }
        } else {
            fragment.showToast(mMyExamInfo.getMessage());
        }
    }

    @Override
    public void onError(Response<BaseResponse<MyCorrectDanti>> result) {
        super.onError(result);
        fragment.showToastById(R.string.request_error);
        fragment.refreshLayout.finishRefresh();
        fragment.adapter.setEnableLoadMore(true);
    }
}
