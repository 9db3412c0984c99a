/*
 * Handles one page of high-score list data. It first ends the loading indicator and the refresh
 * and load-more animations. On result code "200" it puts the page into dataList, toggles the empty
 * view and refreshes the adapter. position is treated as a page number, with 1 as the first page.
 */
package com.welvirex.ui.activity;

import android.text.TextUtils;
import android.view.View;

import com.google.gson.JsonSyntaxException;
import com.welvirex.R;
import com.welvirex.bean.More;
import com.welvirex.network.callback.ResponseCallback;

import java.util.List;

class MoreDataCallback implements ResponseCallback {
    final HighScoreDataActivity activity;
    final int position;
    MoreDataCallback(HighScoreDataActivity activity, int position) {
        this.activity = activity;
        this.position = position;
    }
    @Override
    public void onSuccess(String jsonResult) {
        // The indicators are stopped before parsing, so they end even when the reply is empty or
        // fails to parse.
        activity.hideLoading();
        activity.refreshLayout.finishRefresh();
        activity.refreshLayout.finishLoadMore();
        if (!TextUtils.isEmpty(jsonResult)) {
            try {
                More more = activity.gson.fromJson(jsonResult, More.class);
                if (more.getResultCode().equals("200")) {
                    List<More.DataBean> data = more.getData();
                    // An empty later page, such as page 3 with no rows, means the end was reached
                    // and shows a toast. An empty first page shows the no-data view instead.
                    if (position != 1 && data.size() == 0) {
                        activity.showToastRes(R.string.no_more_data);
                    }
                    // page 1 replaces the list, later pages append to it
                    if (position == 1) {
                        activity.dataList.clear();
                    }
                    activity.dataList.addAll(data);
                    if (activity.dataList.size() == 0) activity.noDataView.setVisibility(View.VISIBLE);
                    else activity.noDataView.setVisibility(View.GONE);
                    activity.listAdapter.notifyDataSetChanged();
                }
            } catch (JsonSyntaxException e) {
                activity.showToastRes(R.string.json_error);
            }
        }
    }

    @Override
    public void onError(String errorMsg, int errorCode) {
        activity.hideLoading();
        activity.refreshLayout.finishRefresh();
        activity.refreshLayout.finishLoadMore();
        activity.showToastRes(R.string.net_error);
    }
}
