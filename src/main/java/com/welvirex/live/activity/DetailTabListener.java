/*
 * Switches the live room's lower panel to the detail tab by recoloring the three tab labels and
 * toggling visibility on LiveRoomActivity's views. Unlike the comment and related tabs, it leaves
 * the page, lists, adapter and refresh handlers as they were. Whichever tab is opened next
 * rebuilds those itself.
 */
package com.welvirex.live.activity;

import android.view.View;

import com.welvirex.R;

class DetailTabListener implements View.OnClickListener {
    final LiveRoomActivity activity;

    DetailTabListener( LiveRoomActivity activity) {
        this.activity= activity;
    }

    @Override
    public void onClick(View view) {
        activity.detailTabText.setTextColor(activity.getResources().getColor(R.color.login_bt));
        activity.commentTabText.setTextColor(activity.getResources().getColor(R.color.noselect));
        activity.relatedTabText.setTextColor(activity.getResources().getColor(R.color.noselect));
        // The detail views are shown; the list, comment
        // entry and extra view are hidden.
        activity.refreshLayout.setVisibility(View.GONE);
        activity.commentEntryView.setVisibility(View.GONE);
        activity.detailLayout.setVisibility(View.VISIBLE);
        activity.detailHeaderView.setVisibility(View.VISIBLE);
        activity.detailBodyView.setVisibility(View.VISIBLE);
        activity.detailFooterView.setVisibility(View.VISIBLE);
        activity.extraView.setVisibility(View.GONE);
    }
}
