/*
 * Handles the reply to a comment-list request on OtherDetailsActivity. It parses the JSON, clears
 * the comment list on the first page or appends to it on later pages, and shows or removes the
 * empty footer. It then refreshes the count labels and the favorite and like icons from
 * activity.detail. Because activity.detail is read with no null check, the detail response handled
 * by DetailCallback must already have set it. Both success and error end the list's load-more
 * state.
 */
package com.welvirex.ui.activity;

import android.text.TextUtils;

import com.google.gson.JsonSyntaxException;
import com.welvirex.R;
import com.welvirex.bean.PingLunBean;
import com.welvirex.network.callback.ResponseCallback;

import java.util.List;

class CommentListCallback implements ResponseCallback {
    final OtherDetailsActivity activity;
    /**
     * The page this request asked for. It is used only for the end-of-data toast; the
     * clear-or-append choice reads activity.pageNum instead.
     */
    final int page;

    CommentListCallback(OtherDetailsActivity activity, int page) {
        this.activity = activity;
        this.page = page;
    }

    @Override
    public void onSuccess(String result) {
        // Called before parsing, so the list leaves its loading state even when the body is empty,
        // the code is not 200 or the JSON fails.
        activity.listView.onLoadComplete();
        try {
            if (!TextUtils.isEmpty(result)) {
                PingLunBean bean = activity.gson.fromJson(result, PingLunBean.class);
                // Any result code other than "200" leaves the list, the labels and the icons as
                // they were.
                if (bean.getResultCode().equals("200")) {
                    final List<PingLunBean.DataBean> datas = bean.getData();
                    // An empty page after the first means the end of the list was reached, for
                    // example a page 3 request that returns zero items.
                    if (page != 1 && datas.size() == 0) {
                        activity.showToast("没有更多数据");
                    }
                    // Page 1 is a fresh load, so the old items are cleared first; otherwise a
                    // reload would duplicate them.
                    if (activity.pageNum == 1) {
                        activity.comments.clear();
                        if (datas.size() == 0) {
                            // The empty footer is added only while the activity's loading flag is
                            // false.
                            if (!activity.loading) {
                                activity.listView.addFooterView(activity.emptyView);
                            }
                        } else {
                            activity.listView.removeFooterView(activity.emptyView);
                        }
                    }
                    activity.comments.addAll(datas);
                    activity.updateEmptyView(activity.comments);
                    activity.commentAdapter.notifyDataSetChanged();

                    activity.commentCountText.setText(String.valueOf(activity.detail.getComCount()));
                    // FavoriteCallback later parses this label as an integer, or keeps "9999+",
                    // when it adjusts the count.
                    activity.collectionCountText.setText(activity.detail.getFavorites());
                    activity.praiseCountText.setText(activity.detail.getLikes());

                    // The tag 1 or 0 set here is what FavoriteCallback reads to decide whether a
                    // success adds or removes the favorite.
                    if (activity.detail.isIffavorite()) {
                        activity.favorited = true;
                        activity.collectionIcon.setTag(1);
                        activity.collectionIcon.setImageResource(R.drawable.select_shouchang);
                    } else {
                        activity.favorited = false;
                        activity.collectionIcon.setTag(0);
                        activity.collectionIcon.setImageResource(R.drawable.shouchangtwo);
                    }
                    if (activity.detail.isIflike()) {
                        activity.praiseIcon.setTag(1);
                        activity.praiseIcon.setImageResource(R.drawable.select_zan);
                    } else {
                        activity.praiseIcon.setTag(0);
                        activity.praiseIcon.setImageResource(R.drawable.zan);
                    }
                }
            }
        } catch (JsonSyntaxException e) {
            activity.showToastRes(R.string.json_error);
        }

    }

    @Override
    public void onError(String message, int state) {
        activity.listView.onLoadComplete();
        activity.showToast(message);
    }
}
