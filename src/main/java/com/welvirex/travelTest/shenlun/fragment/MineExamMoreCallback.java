/*
 * Handles a load-more page for MineExamFragment, appending rows to the same dataList and adapter
 * that MineExamListCallback fills. It relies on the caller having raised page before sending the
 * request. On a non-200 code it lowers page again and marks load-more as failed, so the next
 * attempt repeats that page.
 */
package com.welvirex.travelTest.shenlun.fragment;

import com.welvirex.R;
import com.welvirex.travelTest.shenlun.api.callback.JsonCallback;
import com.welvirex.travelTest.shenlun.bean.BaseResponse;
import com.welvirex.travelTest.shenlun.bean.MyCorrectDanti;
import com.welvirex.travelTest.shenlun.utils.LogUtils;

/**
 * 文件描述：我的答题 - 加载更多回调
 */
class MineExamMoreCallback extends JsonCallback<BaseResponse<MyCorrectDanti>> {
    final MineExamFragment fragment;

    MineExamMoreCallback(MineExamFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onSuccess(com.lzy.okgo.model.Response<BaseResponse<MyCorrectDanti>> response) {
        BaseResponse<MyCorrectDanti> httpData = response.body();
        fragment.refreshLayout.finishRefresh();
        if (httpData.getResultCode() == 200) {
            fragment.unusedItems = httpData.getData().getList();
            LogUtils.log("返回数据大小是", (fragment.unusedItems == null ? 0 : fragment.unusedItems.size())
                    + "  " + httpData.getData().isFlag());
            // A null or empty page means the server has no more rows, so loadMoreEnd(true) ends
            // load-more with the footer hidden instead of appending anything.
            if (null != fragment.unusedItems && fragment.unusedItems.size() > 0) {
                fragment.dataList.addAll(fragment.unusedItems);
                fragment.adapter.addData(fragment.unusedItems);
                fragment.adapter.loadMoreComplete();
            } else {
                fragment.adapter.loadMoreEnd(true);
                fragment.adapter.loadMoreComplete();
            }
        } else {
            // Gives back the page number taken for this request: if page 3 was asked for, page
            // returns to 2, so the next load-more raises it to 3 again.
            fragment.page--;
            fragment.showToast(httpData.getMessage());
            fragment.adapter.loadMoreFail();
        }
    }

    @Override
    public void onError(com.lzy.okgo.model.Response<BaseResponse<MyCorrectDanti>> response) {
        super.onError(response);
        fragment.showToastById(R.string.request_error);
        fragment.refreshLayout.finishRefresh();
        // On error load-more is re-enabled instead of being ended: the page is given back and the
        // footer offers a retry, which asks for the same page again.
        fragment.page--;
        fragment.adapter.setEnableLoadMore(true);
        fragment.adapter.loadMoreFail();
    }
}
