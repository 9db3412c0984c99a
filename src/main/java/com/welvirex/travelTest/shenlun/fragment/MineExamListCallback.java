/*
 * Handles the first-page or refresh response for MineExamFragment's list, writing into fields the
 * fragment owns. On success or error it ends the pull-to-refresh and turns load-more back on. A
 * 200 reply replaces the list contents, and any other code shows the server message as a toast;
 * MineExamMoreCallback appends later pages to the same fields.
 */
package com.welvirex.travelTest.shenlun.fragment;

import com.welvirex.R;
import com.welvirex.travelTest.shenlun.api.callback.JsonCallback;
import com.welvirex.travelTest.shenlun.bean.BaseResponse;
import com.welvirex.travelTest.shenlun.bean.MyCorrectDanti;

/**
 * 文件描述：我的答题 - 列表回调
 */
class MineExamListCallback extends JsonCallback<BaseResponse<MyCorrectDanti>> {
    final MineExamFragment fragment;

    MineExamListCallback(MineExamFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onSuccess(com.lzy.okgo.model.Response<BaseResponse<MyCorrectDanti>> response) {
        BaseResponse<MyCorrectDanti> httpData = response.body();
        fragment.refreshLayout.finishRefresh();
        fragment.adapter.setEnableLoadMore(true);
        // dataList is cleared before the new page is added, so a refresh never keeps rows from an
        // earlier load.
        if (httpData.getResultCode() == 200) {
            fragment.dataList.clear();
            fragment.unusedItems = httpData.getData().getList();
            // An empty page still hands the empty list to the adapter so old rows disappear, and
            // then noDataView is shown.
            if (fragment.unusedItems.size() == 0) {
                fragment.adapter.setNewData(fragment.unusedItems);
                fragment.adapter.setEmptyView(fragment.noDataView);
            } else {
                fragment.dataList.addAll(fragment.unusedItems);
                fragment.adapter.setNewData(fragment.unusedItems);
            }
        } else {
            fragment.showToast(httpData.getMessage());
        }
    }

    @Override
    public void onError(com.lzy.okgo.model.Response<BaseResponse<MyCorrectDanti>> response) {
        super.onError(response);
        fragment.showToastById(R.string.request_error);
        fragment.refreshLayout.finishRefresh();
        fragment.adapter.setEnableLoadMore(true);
    }
}
