/*
 * Opens LogisticsDetailsActivity for the tapped row and passes that row's id as a string in the
 * "mData" extra.
 */
package com.welvirex.travelTest.activity;

import android.content.Intent;
import android.view.View;

import com.chad.library.adapter.base.BaseQuickAdapter;

/**
 * 物流列表Item 监听类
 */
class LogisticsItemClickListener implements BaseQuickAdapter.OnItemClickListener {
    final LogisticsActivity activity;

    LogisticsItemClickListener(LogisticsActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
        Intent intent = new Intent();
        intent.setClass(activity, LogisticsDetailsActivity.class);
        // position is used directly as an index into logisticsList, which LogisticsListCallback
        // fills page by page, so the adapter must show that list in the same order.
        intent.putExtra("mData", activity.logisticsList.get(position).getId() + "");
        activity.startActivity(intent);
    }
}
