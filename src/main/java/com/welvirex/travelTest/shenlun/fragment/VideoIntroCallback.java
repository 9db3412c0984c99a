/*
 * Handles the video info reply for a click from VideoIntroClickListener, reaching the fragment and
 * detail through that listener's fields. Result 200 stores the video id and token on the fragment,
 * sets the app-wide videoType to 3 and starts playback; two other codes fetch buy info for the
 * video instead, and any other code is ignored.
 */
package com.welvirex.travelTest.shenlun.fragment;

import com.welvirex.LwgkApplication;
import com.welvirex.network.callback.ResponseCallback;
import com.welvirex.travelTest.data.bean.AnasycVideoInfo;
import com.welvirex.travelTest.utils.JsonStorageUtils;
import com.welvirex.utils.ToastUtils;

// 视频信息回调：成功则播放，特定返回码时请求购买信息
class VideoIntroCallback implements ResponseCallback {
    private final VideoIntroClickListener parent;

    VideoIntroCallback(VideoIntroClickListener parent) {
        this.parent = parent;
    }

    @Override
    public void onSuccess(String response) {
        AnasycVideoInfo mAnasycVideoInfo = JsonStorageUtils.fromJson(response, AnasycVideoInfo.class);
        if (mAnasycVideoInfo != null) {
            if (mAnasycVideoInfo.getResultCode().equals("200")) {
                // vid, token, videoType and playPending are all set before playVideo is called.
                parent.fragment.videoId3 = mAnasycVideoInfo.getData().getVid();
                parent.fragment.token = mAnasycVideoInfo.getData().getToken();
                LwgkApplication.videoType = 3;
                parent.fragment.playPending = true;
                parent.fragment.playVideo();
            } else if (mAnasycVideoInfo.getResultCode().equals("6000000001")) {
                parent.fragment.loadBuyInfo(parent.detailBean.getVideo().getId(), parent.detailBean);
            } else if (mAnasycVideoInfo.getResultCode().equals("6000000002")) {
                parent.fragment.loadBuyInfo(parent.detailBean.getVideo().getId(), parent.detailBean);
            }
        }
    }

    @Override
    public void onError(String errorCode, int errorType) {
        ToastUtils.showToastMessage(parent.fragment.getContext(), errorCode);
    }
}
