/*
 * Applies one page of videos to VideoActivity. Both the refresh and load-more indicators are
 * finished first. On "200", page 1 replaces videoList while later pages append to it, and then the
 * empty view and adapter are refreshed. Any other code shows the server's message.
 */
package com.welvirex.ui.activity;

import android.text.TextUtils;

import com.google.gson.JsonSyntaxException;
import com.welvirex.R;
import com.welvirex.bean.MoreVideo;
import com.welvirex.network.callback.ResponseCallback;

import java.util.List;

class VideoLoadCallback implements ResponseCallback {
    final VideoActivity activity;
    final int pageType;

    VideoLoadCallback(VideoActivity activity, int pageType) {
        this.activity = activity;
        this.pageType = pageType;
    }

    @Override
    public void onSuccess(String response) {
        // Both finish calls run whichever action started the request, so neither indicator is left
        // spinning.
        activity.refreshLayout.finishRefresh();
        activity.refreshLayout.finishLoadMore();
        if (!TextUtils.isEmpty(response)) {
            try {
                MoreVideo moreVideo = activity.gson.fromJson(response, MoreVideo.class);
                if (moreVideo.getResultCode().equals("200")) {
                    List<MoreVideo.DataBean> list = moreVideo.getData();
                    // For example, page 1 with 10 items leaves 10 rows. A following page 2 with 0
                    // items keeps those 10 rows and shows the no-more-data toast.
                    if (pageType == 1) {
                        activity.videoList.clear();
                    } else {
                        if (list.size() == 0) {
                            activity.showToast("没有更多数据");
                        }
                    }
                    // addAll still runs for an empty list, so an empty page still updates the
                    // empty view and the adapter.
                    activity.videoList.addAll(list);
                    activity.toggleEmptyView(activity.videoList);
                    activity.videoListAdapter.notifyDataSetChanged();
                } else {
                    activity.showToast(moreVideo.getMessage());
                }
            } catch (JsonSyntaxException e) {
                activity.showToastRes(R.string.json_error);
            }
        }
    }

    @Override
    public void onError(String errorMsg, int errorType) {
        // A failed later page gives its page number back, so the next load-more asks for it again.
        if (pageType > 1) activity.pageNum--;
        activity.showToast(errorMsg);
        activity.refreshLayout.finishRefresh();
        activity.refreshLayout.finishLoadMore();
    }

}
