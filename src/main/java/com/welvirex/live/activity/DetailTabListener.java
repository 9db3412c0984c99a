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
        // Highlights the detail tab and greys out the other two.
        activity.detailTabText.setTextColor(activity.getResources().getColor(R.color.login_bt));
        activity.commentTabText.setTextColor(activity.getResources().getColor(R.color.noselect));
        activity.relatedTabText.setTextColor(activity.getResources().getColor(R.color.noselect));
        // 8 is View.GONE and 0 is View.VISIBLE. The detail views are shown; the list, comment
        // entry and extra view are hidden.
        activity.refreshLayout.setVisibility(8);
        activity.commentEntryView.setVisibility(8);
        activity.detailLayout.setVisibility(0);
        activity.detailHeaderView.setVisibility(0);
        activity.detailBodyView.setVisibility(0);
        activity.detailFooterView.setVisibility(0);
        activity.extraView.setVisibility(8);
    }
}
