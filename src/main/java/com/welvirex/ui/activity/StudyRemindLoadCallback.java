/*
 * Handles one page of study plans. It first stops the pull-to-refresh and load-more indicators.
 * Then, on result code "200", it hands the plan list to delayHandler as the obj of a message whose
 * what is 1.
 */
package com.welvirex.ui.activity;

import android.os.Message;

import com.google.gson.JsonSyntaxException;
import com.welvirex.R;
import com.welvirex.bean.StudyRemindModel;
import com.welvirex.network.callback.ResponseCallback;
import com.welvirex.utils.ToastUtils;

import java.util.List;

class StudyRemindLoadCallback implements ResponseCallback {
    final StudyRemindActivity activity;
    final int pageType;

    StudyRemindLoadCallback(StudyRemindActivity activity, int pageType) {
        this.activity = activity;
        this.pageType = pageType;
    }

    @Override
    public void onSuccess(String response) {
        // swipeRefresh is null-checked but listView is not, so listView must be set before any
        // request returns.
        if (activity.swipeRefresh != null) {
            activity.swipeRefresh.setRefreshing(false);
        }
        activity.listView.stopLoadMore();
        if (response != null && !response.equals("")) {
            try {
                StudyRemindModel data = activity.gson.fromJson(response, StudyRemindModel.class);
                if (data.getResultCode().equals("200")) {
                    List<StudyRemindModel.DataBean.PlanListBean> list = data.getData().getPlanList();
                    // An empty list on any page other than 1 shows the no-more-data toast. The
                    // list is still posted afterwards, so the handler also receives the empty
                    // list.
                    if (pageType != 1 && list.size() == 0) {
                        ToastUtils.showToastMessage(activity, "没有更多数据了");
                    }
                    Message message = Message.obtain();
                    message.what = 1;
                    message.obj = list;
                    activity.delayHandler.sendMessage(message);
                }
            } catch (JsonSyntaxException e) {
                activity.showToastRes(R.string.json_error);
            }
        }
    }

    @Override
    public void onError(String errorMsg, int errorType) {
        activity.showToast(errorMsg);
        if (activity.swipeRefresh != null) {
            activity.swipeRefresh.setRefreshing(false);
        }
        activity.listView.stopLoadMore();
    }
}
