/*
 * Applies an exam-list reply to MultiFragment's items list and adapter, and the onFinish()
 * override stops both the refresh and load-more spinners after each request. The caller picks the
 * mode at construction: a first page or refresh replaces the list, while a later page appends and
 * shows a no-more-data footer when it comes back empty. A non-200 code leaves items unchanged and
 * shows the server message.
 */
package com.welvirex.travelTest.shenlun.fragment;

import android.view.Gravity;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.welvirex.travelTest.shenlun.api.callback.JsonCallback;
import com.welvirex.travelTest.shenlun.bean.BaseResponse;
import com.welvirex.travelTest.shenlun.bean.IndexExam;

import java.util.List;

/**
 * 文件描述：综合 - 考试回调
 */
class MultiExamCallback extends JsonCallback<BaseResponse<IndexExam>> {
    /**
     * onFinish selects the mode: 1 replaces items with the returned page, and any other value
     * appends to it.
     */
    final MultiFragment fragment;
    final int onFinish;

    MultiExamCallback(MultiFragment multiFragment, int onFinish) {
        this.fragment = multiFragment;
        this.onFinish = onFinish;
    }

    @Override
    public void onSuccess(com.lzy.okgo.model.Response<BaseResponse<IndexExam>> response) {
        BaseResponse<IndexExam> httpData = response.body();
        if (httpData.getResultCode() == 200) {
            if (onFinish != 1) {
                List<IndexExam.IndexExamItem> list = httpData.getData().getList();
                // An empty later page marks the end: the footer TextView is created and added to
                // the adapter only the first time, and later empty pages just make it visible
                // again, so footers never stack.
                if (list.size() > 0) {
                    fragment.items.addAll(list);
                } else {
                    if (fragment.totalView == null) {
                        fragment.totalView = new TextView(fragment.getContext());
                        fragment.totalView.setText("没有更多数据了");
                        fragment.totalView.setGravity(Gravity.CENTER);
                        // The footer spans the full width and is 100 pixels high.
                        LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, 100);
                        fragment.totalView.setLayoutParams(params);
                        fragment.adapter.addFooterView(fragment.totalView);
                        fragment.totalView.setVisibility(View.VISIBLE);
                    } else {
                        fragment.totalView.setVisibility(View.VISIBLE);
                    }
                }
                fragment.adapter.notifyDataSetChanged();
            } else {
                // Hides the end-of-list footer left by an earlier empty page, since a fresh first
                // page may have more rows behind it.
                if (fragment.totalView != null) {
                    fragment.totalView.setVisibility(View.GONE);
                }
                fragment.items.clear();
                List<IndexExam.IndexExamItem> list = httpData.getData().getList();
                // An empty first page shows an empty-state message as the adapter's empty view.
                if (list.size() == 0) {
                    TextView emptyView = new TextView(fragment.getContext());
                    emptyView.setText("暂无数据");
                    emptyView.setGravity(Gravity.CENTER);
                    fragment.adapter.setEmptyView(emptyView);
                } else {
                    fragment.items.addAll(list);
                }
                fragment.adapter.notifyDataSetChanged();
            }
        } else {
            fragment.showToast(httpData.getMessage());
        }
    }

    @Override
    public void onError(com.lzy.okgo.model.Response<BaseResponse<IndexExam>> response) {
        super.onError(response);
    }

    /**
     * OkGo calls this after both onSuccess and onError, so the spinners stop whatever the outcome
     * of the request.
     */
    @Override
    public void onFinish() {
        super.onFinish();
        fragment.refreshLayout.finishLoadMore();
        fragment.refreshLayout.finishRefresh();
    }
}
