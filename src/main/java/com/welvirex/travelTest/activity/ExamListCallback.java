/*
 * Applies one page of the exam list response to RelaTestPaperActivity. Page 1 replaces examItems
 * and later pages append to them. An empty later page shows a no-more-data footer instead. A
 * result code other than 200 only shows the server's message in a toast. A network error gives a
 * later page's number back, and onFinish stops both the refresh and the load-more indicators, so
 * the same class serves pull-to-refresh, filtering and paging.
 */
package com.welvirex.travelTest.activity;

import android.view.Gravity;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.welvirex.travelTest.shenlun.api.callback.JsonCallback;
import com.welvirex.travelTest.shenlun.bean.BaseResponse;
import com.welvirex.travelTest.shenlun.bean.IndexExam;
import com.welvirex.utils.ToastUtils;
import com.lzy.okgo.model.Response;

import java.util.List;

class ExamListCallback extends JsonCallback<BaseResponse<IndexExam>> {

    final RelaTestPaperActivity activity;
    /**
     * The page this request asked for; 1 means a fresh list, any other value means load-more.
     */
    final int page;

    ExamListCallback(RelaTestPaperActivity activity, int page) {
        this.activity = activity;
        this.page = page;
    }

    @Override
    public void onSuccess(Response<BaseResponse<IndexExam>> response) {
        BaseResponse<IndexExam> body = response.body();
        if (body.getResultCode() == 200) {
            if (page != 1) {
                List<IndexExam.IndexExamItem> list = body.getData().getList();
                if (list.size() > 0) {
                    activity.examItems.addAll(list);
                } else {
                    // The footer TextView is built and added to the adapter only once; later empty
                    // pages just make the same view visible again.
                    if (activity.pageTitleView == null) {
                        activity.pageTitleView = new TextView(activity);
                        activity.pageTitleView.setText("没有更多数据了");
                        activity.pageTitleView.setGravity(Gravity.CENTER);
                        LinearLayout.LayoutParams titleParams = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, 100);
                        activity.pageTitleView.setLayoutParams(titleParams);
                        activity.examAdapter.addFooterView(activity.pageTitleView);
                        activity.pageTitleView.setVisibility(View.VISIBLE);
                    } else {
                        activity.pageTitleView.setVisibility(View.VISIBLE);
                    }
                }
                activity.examAdapter.notifyDataSetChanged();
            } else {
                // Hiding the footer on page 1 means a refresh or a new filter starts without the
                // notice left over from paging the old results.
                if (activity.pageTitleView != null) {
                    activity.pageTitleView.setVisibility(View.GONE);
                }
                activity.examItems.clear();
                List<IndexExam.IndexExamItem> list = body.getData().getList();
                if (list.size() == 0) {
                    // With no items on the first page, the adapter shows loadingView as its empty
                    // view.
                    activity.examAdapter.setEmptyView(activity.loadingView);
                } else {
                    activity.examItems.addAll(list);
                }
                activity.examAdapter.notifyDataSetChanged();
            }
        } else {
            ToastUtils.showToastMessage(activity, body.getMessage());
        }
    }

    @Override
    public void onError(Response<BaseResponse<IndexExam>> response) {
        super.onError(response);
        // A failed later page gives its page number back, so the next load-more asks for it again.
        if (page != 1) activity.page--;
    }

    @Override
    public void onFinish() {
        super.onFinish();
        // Both indicators are stopped whatever kind of request ended, so neither is left spinning.
        activity.refreshLayout.finishLoadMore();
        activity.refreshLayout.finishRefresh();
    }
}
