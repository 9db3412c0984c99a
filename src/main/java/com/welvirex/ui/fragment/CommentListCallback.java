/*
 * Receives one page of comments for CommentFragment and merges it into the fragment's shared
 * comments list. Page 1 replaces the list, later pages append to it, and the adapter is refreshed
 * either way. Both refresh and load-more indicators are stopped first, so they end even when the
 * body fails to parse.
 */
package com.welvirex.ui.fragment;

import android.text.TextUtils;

import com.google.gson.Gson;
import com.google.gson.JsonSyntaxException;
import com.welvirex.R;
import com.welvirex.bean.LiveCommentBean;
import com.welvirex.network.callback.ResponseCallback;
import com.welvirex.utils.ToastUtils;

import java.util.List;

/**
 *获取到评论列表的回调
 */
class CommentListCallback implements ResponseCallback {
    final CommentFragment fragment;
    /**
     * Holds the page number this request asked for; it is compared with 1 to choose between
     * replacing and appending.
     */
    final int position;

    CommentListCallback(CommentFragment commentFragment, int page) {
        fragment = commentFragment;
        position = page;
    }

    @Override
    public void onSuccess(String response) {
        //请求数据成功，取消刷新
        fragment.refreshLayout.finishRefresh();
        fragment.refreshLayout.finishLoadMore();
        Gson gson = new Gson();
        //判断拿到的是否是json数据
        if (!TextUtils.isEmpty(response)) {
            try {
                LiveCommentBean liveCommentBean = gson.fromJson(response, LiveCommentBean.class);
                if (liveCommentBean.getResultCode().equals("200")) {
                    List<LiveCommentBean.DataBean> comments = liveCommentBean.getData();
                    //清空旧数据，添加新数据
                    if (position != 1 && comments.size() == 0) {
                        ToastUtils.showToastMessage(fragment.context, "没有更多数据了");
                    }
                    // Example: page 1 with 10 comments leaves exactly those 10, and a following
                    // page 2 with 0 comments shows the toast above and keeps them.
                    if (position == 1) {
                        fragment.comments.clear();
                    }
                    fragment.comments.addAll(comments);
                    //显示空数据视图
                    fragment.updateEmptyView(fragment.comments);
                    // The empty view is judged on every loaded comment, not only this page.
                    fragment.adapter.notifyDataSetChanged();
                }
            } catch (JsonSyntaxException e) {
                ToastUtils.showToastResId(fragment.context, R.string.json_error);
            }
        }
    }

    @Override
    public void onError(String response, int code) {
        // The raw error body is shown as the toast text.
        ToastUtils.showToastMessage(fragment.context, response);
        //请求数据失败，取消刷新
        fragment.refreshLayout.finishRefresh();
        fragment.refreshLayout.finishLoadMore();
    }
}
