/*
 * Switches the live room's lower panel to the comment tab by writing directly to
 * LiveRoomActivity's fields. A click restarts paging at page 1 with an empty comment list and
 * highlights the comment tab. It shows the list and the comment entry, hides the detail views and
 * installs a new CommentAdapter over commentList. The refresh and load-more handlers it installs
 * share the activity's page counter with the related tab, so they stay active until another tab
 * installs its own.
 */
package com.welvirex.live.activity;

import android.view.View;

import com.welvirex.R;
import com.welvirex.adapter.CommentAdapter;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;

class CommentTabListener implements View.OnClickListener {
    final LiveRoomActivity activity;

    CommentTabListener( LiveRoomActivity activity) {
        this.activity= activity;
    }

    @Override
    public void onClick(View view) {
        activity.page = 1;
        activity.commentList.clear();
        activity.loadComments();
        activity.detailTabText.setTextColor(activity.getResources().getColor(R.color.noselect));
        activity.commentTabText.setTextColor(activity.getResources().getColor(R.color.login_bt));
        activity.relatedTabText.setTextColor(activity.getResources().getColor(R.color.noselect));
        activity.refreshLayout.setOnLoadMoreListener((com.scwang.smartrefresh.layout.listener.OnLoadMoreListener) j -> onLoadMore(j));
        activity.refreshLayout.setOnRefreshListener((OnRefreshListener) j -> onRefresh(j));
        activity.commentEntryView.setVisibility(View.VISIBLE);
        activity.refreshLayout.setVisibility(View.VISIBLE);
        activity.detailLayout.setVisibility(View.GONE);
        activity.detailHeaderView.setVisibility(View.GONE);
        activity.detailBodyView.setVisibility(View.GONE);
        activity.detailFooterView.setVisibility(View.GONE);
        activity.commentAdapter = new CommentAdapter( activity, activity.commentList);
        activity.recyclerView.setAdapter(activity.commentAdapter);
        activity.commentEntryView.setOnClickListener(v -> reloadComments(v));
    }

    /**
     * Advances the page and loads again without clearing commentList, so rows from earlier pages
     * stay; a refresh instead goes back to page 1 on an empty list.
     */
    private void onLoadMore(RefreshLayout refreshLayout) {
        activity.page++;
        activity.loadComments();
    }

    private void onRefresh(RefreshLayout refreshLayout) {
        activity.page = 1;
        activity.commentList.clear();
        activity.loadComments();
    }

    /**
     * Only forwards the tap to onCommentEntryClick; the page counter and the comment list are left
     * as they are.
     */
    private void reloadComments(View view) {
        activity.onCommentEntryClick();
    }
}
