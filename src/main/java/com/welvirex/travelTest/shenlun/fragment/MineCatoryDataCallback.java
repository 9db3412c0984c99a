/*
 * Handles the first load of the correction list: a 200 result fills the list or shows noDataView
 * when it is empty, another code toasts the server message, and a failed request shows errorView.
 */
package com.welvirex.travelTest.shenlun.fragment;

import com.welvirex.travelTest.shenlun.api.callback.JsonCallback;
import com.welvirex.travelTest.shenlun.bean.BaseResponse;
import com.welvirex.travelTest.shenlun.bean.MyCorrectDanti;
import com.lzy.okgo.model.Response;

// 成功时设置新数据，空数据时显示 noDataView，失败时显示 errorView
class MineCatoryDataCallback extends JsonCallback<BaseResponse<MyCorrectDanti>> {
    private final MineCatoryFragment fragment;

    MineCatoryDataCallback(MineCatoryFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onSuccess(Response<BaseResponse<MyCorrectDanti>> result) {
        BaseResponse<MyCorrectDanti> mMyExamInfo = result.body();
        if (mMyExamInfo.getResultCode() == 200) {
            fragment.unusedItems = mMyExamInfo.getData().getList();
            if (fragment.unusedItems.size() == 0) {
                fragment.adapter.setEmptyView(fragment.noDataView);
            } else {
                // Items are appended to dataList and dataList itself goes to setNewData, so the
                // adapter and the fragment work on one list, and dataList is expected to be empty
                // before this first load.
                fragment.dataList.addAll(fragment.unusedItems);
                fragment.adapter.setNewData(fragment.dataList);
            }
        } else {
            fragment.showToast(mMyExamInfo.getMessage());
        }
    }

    @Override
    public void onError(Response<BaseResponse<MyCorrectDanti>> result) {
        super.onError(result);
        fragment.adapter.setEmptyView(fragment.errorView);
    }
}
