/*
 * Fills the exam list of RelaTestPaperFragment from one page of results. A loadType of 1 means a
 * refresh, which clears the list, hides the "no more" footer and shows loadingView as the empty
 * view when the page is empty. Any other value appends the page, or shows the footer when the page
 * is empty. onError undoes the page increment made before a load-more, and onFinish stops both
 * refresh indicators after either outcome.
 */
package com.welvirex.travelTest.fragment;

import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.welvirex.travelTest.shenlun.api.callback.JsonCallback;
import com.welvirex.travelTest.shenlun.bean.BaseResponse;
import com.welvirex.travelTest.shenlun.bean.IndexExam;
import com.welvirex.utils.ToastUtils;
import com.lzy.okgo.model.Response;

import java.util.List;

class ExamListCallback extends JsonCallback<BaseResponse<IndexExam>> {

    final RelaTestPaperFragment fragment;

    final int loadType;//加载方式 1-刷新 其他-加载更多

    ExamListCallback(RelaTestPaperFragment fragment, int loadType) {
        super();
        this.fragment = fragment;
        this.loadType = loadType;
    }

    @Override
    public void onSuccess(Response<BaseResponse<IndexExam>> cresponse) {
        BaseResponse<IndexExam> response = cresponse.body();
        if(response.getResultCode() == 200) {
            // Example: load-more asks for page 3 and gets 10 items, which are added after the
            // items already loaded. An empty page 3 instead shows the footer.
            if(loadType != 1) {
                List<IndexExam.IndexExamItem> list = response.getData().getList();
                if(list.size() > 0) {
                    this.fragment.examList.addAll(list);
                } else {
                    // The footer TextView is built and added to the adapter once, on the first
                    // empty page. Later empty pages only make it visible again, so it is never
                    // added twice.
                    if(this.fragment.titleText == null) {
                        this.fragment.titleText = new TextView(this.fragment.requireContext());
                        this.fragment.titleText.setText("\u6ca1\u6709\u66f4\u591a\u6570\u636e\u4e86");
                        this.fragment.titleText.setGravity(Gravity.CENTER);
                        LinearLayout.LayoutParams tparams = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, 100);
                        this.fragment.titleText.setLayoutParams(tparams);
                        this.fragment.examListAdapter.addFooterView(this.fragment.titleText);
                        this.fragment.titleText.setVisibility(View.VISIBLE);
                    } else {
                        this.fragment.titleText.setVisibility(View.VISIBLE);
                    }
                }
                this.fragment.examListAdapter.notifyDataSetChanged();
            } else {
                // titleText stays null until a load-more returns an empty page, so the null check
                // covers a refresh that comes before any footer exists.
                if(fragment.titleText != null) {
                    this.fragment.titleText.setVisibility(View.GONE);
                }
                // The list is cleared even when the new page is empty, so stale items never remain
                // after a refresh.
                this.fragment.examList.clear();
                List<IndexExam.IndexExamItem> list = response.getData().getList();
                if(list.size() == 0) {
                    this.fragment.examListAdapter.setEmptyView(this.fragment.loadingView);
                } else {
                    this.fragment.examList.addAll(list);
                }
                this.fragment.examListAdapter.notifyDataSetChanged();
            }
        } else {
            // A result code other than 200 shows the server message and leaves the list and
            // pageIndex unchanged.
            ToastUtils.showToastMessage(this.fragment.requireActivity(), response.getMessage());
        }
    }

    @Override
    public void onError(Response<BaseResponse<IndexExam>> cresponse) {
        super.onError(cresponse);
        // A failed later page gives its page number back, so the next load-more asks for it again.
        if(loadType != 1) this.fragment.pageIndex--;
    }

    @Override
    public void onFinish() {
        super.onFinish();
        this.fragment.refreshLayout.finishLoadMore();
        this.fragment.refreshLayout.finishRefresh();
    }

}
