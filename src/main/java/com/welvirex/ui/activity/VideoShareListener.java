/*
 * Share callbacks for VideoActivity. Every outcome dismisses the share panel. Result, error and
 * cancel also show a toast and refresh the video list adapter.
 */
package com.welvirex.ui.activity;

import com.welvirex.constants.EventKeys;
import com.umeng.analytics.MobclickAgent;
import com.umeng.socialize.UMShareListener;
import com.umeng.socialize.bean.SHARE_MEDIA;
import com.welvirex.travelTest.utils.ToastUtil;

class VideoShareListener implements UMShareListener {
    final VideoActivity activity;

    VideoShareListener(VideoActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onStart(SHARE_MEDIA share_media) {
        // The panel is closed as soon as sharing begins, before any result is known.
        activity.shareUtils.dismiss();
    }

    @Override
    public void onResult(SHARE_MEDIA platform) {
        // Only a successful share is logged to analytics, under the FACE_TO_FACE_SHARE key.
        MobclickAgent.onEvent(activity, EventKeys.FACE_TO_FACE_SHARE);
        activity.shareUtils.dismiss();
        ToastUtil.showShortToast("分享成功");
        activity.videoListAdapter.notifyDataSetChanged();
    }

    @Override
    public void onError(SHARE_MEDIA platform, Throwable t) {
        activity.shareUtils.dismiss();
        ToastUtil.showShortToast("分享失败");
        activity.videoListAdapter.notifyDataSetChanged();
    }

    @Override
    public void onCancel(SHARE_MEDIA platform) {
        activity.shareUtils.dismiss();
        // A cancel shows the same share-failed toast as an error does.
        ToastUtil.showShortToast("分享失败");
        activity.videoListAdapter.notifyDataSetChanged();
    }
}
