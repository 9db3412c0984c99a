/*
 * Receives the video list response for AnasycVideoListActivity and parses it with JsonStorageUtils
 * into AnasycVideoListInfo. On resultCode "200" it passes the result to showVideoList. Other
 * result codes and request errors are shown as toasts with the server or error message.
 */
package com.welvirex.travelTest.activity;

import com.welvirex.network.callback.ResponseCallback;
import com.welvirex.travelTest.been.AnasycVideoListInfo;
import com.welvirex.travelTest.utils.JsonStorageUtils;
import com.welvirex.utils.ToastUtils;

/**
 * 视频列表响应回调
 */

class VideoListResponseCallback implements ResponseCallback {
    final AnasycVideoListActivity activity;

    /**
     * 构造方法
     */
    VideoListResponseCallback(AnasycVideoListActivity activity) {

        // 外部类的 root 值
        this.activity = activity;
    }

    /**
     * Function: 网络请求回调监听
     */
    @Override
    public void onSuccess(String response) {

        // Json 文件的字符串处理方式
        AnasycVideoListInfo info = JsonStorageUtils.fromJson(response, AnasycVideoListInfo.class);

        // A null parse result is dropped without any message.
        if (info != null) {

            // 判断当前的 JsonObject 信息中是否有返回的数值
            if (info.getResultCode().equals("200")) {
                // This destroyed check guards only the success path, so showVideoList is never
                // called on a destroyed activity.
                if (activity.isDestroyed()) {
                    return;
                }

                // 展示网络回调的页面 Layout
                activity.showVideoList(info);
            } else {
                ToastUtils.showToastMessage(activity, info.getMessage());
            }
        }
    }

    /**
     * Function: 网络回调的错误处理方式
     */
    @Override
    public void onError(String msg, int code) {
        ToastUtils.showToastMessage(activity, msg);
    }
}
