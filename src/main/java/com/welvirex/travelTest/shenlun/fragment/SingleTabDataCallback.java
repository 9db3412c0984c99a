/*
 * Applies one page of tab items to the fragment's list, steered by two flags. refresh empties the
 * list first; replace swaps in the new items, while otherwise they are appended and load more is
 * completed or ended. Both outcomes stop a running refresh spinner, and a failure shows
 * loadingView as the empty view.
 */
package com.welvirex.travelTest.shenlun.fragment;

import com.welvirex.travelTest.shenlun.api.callback.JsonCallback;
import com.welvirex.travelTest.shenlun.bean.BaseResponse;
import com.welvirex.travelTest.shenlun.bean.IndexBean;
import com.lzy.okgo.model.Response;

import java.util.List;

// Tab 列表数据回调：根据参数决定刷新还是追加，处理空数据和加载更多状态
class SingleTabDataCallback extends JsonCallback<BaseResponse<IndexBean>> {

    private final SingleTabFragment fragment;
    private final boolean refresh;
    private final boolean replace;

    SingleTabDataCallback(SingleTabFragment fragment, boolean refresh, boolean replace) {
        this.fragment = fragment;
        this.refresh = refresh;
        this.replace = replace;
    }

    @Override
    public void onSuccess(Response<BaseResponse<IndexBean>> response) {
        // 停止刷新
        if (fragment.refreshLayout != null && fragment.refreshLayout.isRefreshing()) {
            fragment.refreshLayout.setRefreshing(false);
        }
        // With refresh true and an empty response, the list stays cleared and, in replace mode,
        // loadingView becomes the empty view.
        if (refresh) {
            fragment.list.clear();
            fragment.adapter.notifyDataSetChanged();
        }
        BaseResponse<IndexBean> body = response.body();
        IndexBean data = body.getData();
        List<IndexBean.IndexItem> items = data.getList();
        if (replace) {
            // 替换内容
            if (items.size() == 0) {
                fragment.adapter.setEmptyView(fragment.loadingView);
            } else {
                fragment.list.clear();
                fragment.list.addAll(items);
                fragment.adapter.notifyDataSetChanged();
            }
            // Load more is switched back on after every replace, empty or not, so paging can
            // resume.
            fragment.adapter.setEnableLoadMore(true);
        } else {
            // 追加内容
            if (items.size() > 0) {
                fragment.list.addAll(items);
                fragment.adapter.notifyDataSetChanged();
                fragment.adapter.loadMoreComplete();
            } else {
                // No items in append mode means the last page was reached, so the footer stops
                // requesting more.
                fragment.adapter.loadMoreEnd();
            }
        }
    }

    @Override
    public void onError(Response<BaseResponse<IndexBean>> response) {
        super.onError(response);
        if (fragment.refreshLayout != null && fragment.refreshLayout.isRefreshing()) {
            fragment.refreshLayout.setRefreshing(false);
        }
        fragment.adapter.setEmptyView(fragment.loadingView);
    }
}
