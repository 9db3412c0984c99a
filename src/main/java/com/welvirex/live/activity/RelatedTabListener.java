/*
 * Switches the live room's lower panel to the related-courses tab, and opens a course when a row
 * is tapped. A click restarts paging at page 1 and installs a new RelatedCourseAdapter over
 * relatedCourseList. It then empties and reloads that list, sets refresh and load-more handlers,
 * highlights the related tab and hides the comment entry and detail views. Taps look up the row in
 * relatedCourseList by position, so the adapter must show that list in the same order.
 */
package com.welvirex.live.activity;

import android.content.Intent;
import android.view.View;

import com.welvirex.R;
import com.welvirex.adapter.RelatedCourseAdapter;
import com.welvirex.bean.ListenerBean;
import com.welvirex.ui.activity.FacetoFaceActivity;
import com.welvirex.ui.activity.LiveDetailsActivity;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;

class RelatedTabListener implements View.OnClickListener {
    final LiveRoomActivity activity;

    RelatedTabListener( LiveRoomActivity activity) {
        this.activity=activity;
    }

    @Override
    public void onClick(View v) {
        activity.page = 1;
        activity.commentEntryView.setVisibility(View.GONE);
        activity.refreshLayout.setVisibility(View.VISIBLE);
        activity.relatedCourseAdapter = new RelatedCourseAdapter(activity, activity.relatedCourseList);
        activity.recyclerView.setAdapter(activity.relatedCourseAdapter);
        activity.relatedCourseAdapter.setOnItemClickListener((view, i) -> onRelatedItemClick(view, i));
        // The list is cleared after the adapter is attached and before loading, so page 1 starts
        // from an empty list.
        activity.relatedCourseList.clear();
        activity.loadRelatedCourses();
        activity.refreshLayout.setOnRefreshListener((OnRefreshListener) j -> onRefresh(j));
        activity.refreshLayout.setOnLoadMoreListener((com.scwang.smartrefresh.layout.listener.OnLoadMoreListener) j -> onLoadMore(j));
        activity.detailTabText.setTextColor(activity.getResources().getColor(R.color.noselect));
        activity.commentTabText.setTextColor(activity.getResources().getColor(R.color.noselect));
        activity.relatedTabText.setTextColor(activity.getResources().getColor(R.color.login_bt));
        activity.detailLayout.setVisibility(View.GONE);
        activity.detailHeaderView.setVisibility(View.GONE);
        activity.detailBodyView.setVisibility(View.GONE);
        activity.detailFooterView.setVisibility(View.GONE);
    }

    /**
     * Type 2 courses open FacetoFaceActivity with the id, name and share URL. Any other type opens
     * LiveDetailsActivity with only the id. Both carry the "biaoshi" extra set to "xiangguan".
     */
    private void onRelatedItemClick(View view, int position) {
        ListenerBean.DataBean bean = activity.relatedCourseList.get(position);
        int id = bean.getId();
        if (bean.getType() == 2) {
            Intent intent = new Intent(activity, FacetoFaceActivity.class);
            intent.putExtra("id", id);
            intent.putExtra("name", bean.getName());
            intent.putExtra("biaoshi", "xiangguan");
            intent.putExtra("url", bean.getShareurl());
            activity.startActivity(intent);
        } else {
            Intent intent = new Intent(activity, LiveDetailsActivity.class);
            intent.putExtra("biaoshi", "xiangguan");
            intent.putExtra("id", id);
            activity.startActivity(intent);
        }
    }

    private void onRefresh(RefreshLayout refreshLayout) {
        activity.page = 1;
        activity.relatedCourseList.clear();
        activity.loadRelatedCourses();
    }

    /**
     * Moves to the next page and loads it without clearing relatedCourseList, so rows from earlier
     * pages stay.
     */
    private void onLoadMore(RefreshLayout refreshLayout) {
        activity.page++;
        activity.loadRelatedCourses();
    }
}
