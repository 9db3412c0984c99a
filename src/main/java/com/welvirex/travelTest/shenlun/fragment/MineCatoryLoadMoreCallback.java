/*
 * Finishes a load-more request for the correction list. A 200 result with items appends them to
 * both dataList and the adapter, and a 200 with no items ends paging. Any other code, or a failed
 * request, rolls page back by one and marks the load failed. The refresh spinner is stopped on
 * every path.
 */
package com.welvirex.travelTest.shenlun.fragment;

import com.welvirex.R;
import com.welvirex.travelTest.shenlun.api.callback.JsonCallback;
import com.welvirex.travelTest.shenlun.bean.BaseResponse;
import com.welvirex.travelTest.shenlun.bean.MyCorrectDanti;
import com.welvirex.travelTest.shenlun.utils.LogUtils;
import com.lzy.okgo.model.Response;

// 加载更多返回后追加数据，有数据时 addData+loadMoreComplete，无数据时 loadMoreEnd
class MineCatoryLoadMoreCallback extends JsonCallback<BaseResponse<MyCorrectDanti>> {
    private final MineCatoryFragment fragment;

    MineCatoryLoadMoreCallback(MineCatoryFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onSuccess(Response<BaseResponse<MyCorrectDanti>> result) {
        BaseResponse<MyCorrectDanti> mMyExamInfo = result.body();
        fragment.refreshLayout.finishRefresh();
        if (mMyExamInfo.getResultCode() == 200) {
            fragment.unusedItems = mMyExamInfo.getData().getList();
            LogUtils.log("返回数据大小是",
                    (fragment.unusedItems != null ? fragment.unusedItems.size() : 0) + "  " + mMyExamInfo.getData().isFlag());
            if (fragment.unusedItems != null && fragment.unusedItems.size() > 0) {
                // Both lists take the items so dataList stays index-aligned with the adapter rows
                // that click handling reads.
                fragment.dataList.addAll(fragment.unusedItems);
                fragment.adapter.addData(fragment.unusedItems);
                fragment.adapter.loadMoreComplete();
            } else {
                // A null or empty page means there is nothing further; true asks the adapter to
                // hide the end-of-list footer.
                fragment.adapter.loadMoreEnd(true);
                fragment.adapter.loadMoreComplete();
            }
        } else {
            // Any code other than 200 shows the server message and marks the load as failed.
            fragment.page--;
            fragment.showToast(mMyExamInfo.getMessage());
            // With the decrement above, a failed page 3 leaves page at 2, so the retry's ++page
            // asks for page 3 again.
            fragment.adapter.loadMoreFail();
        }
    }

    @Override
    public void onError(Response<BaseResponse<MyCorrectDanti>> result) {
        super.onError(result);
        fragment.showToastById(R.string.request_error);
        fragment.refreshLayout.finishRefresh();
        // Failure re-enables load more: the page is given back and the footer offers a retry,
        // which asks for the same page again.
        fragment.page--;
        fragment.adapter.setEnableLoadMore(true);
        fragment.adapter.loadMoreFail();
    }
}
