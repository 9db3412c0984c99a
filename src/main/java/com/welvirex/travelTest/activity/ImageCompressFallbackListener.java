/*
 * Receives Luban compression results for FeedbackActivity. Each compressed file's path is appended
 * to activity.imagePaths. A failure is only logged, so no path is added for that image.
 */
package com.welvirex.travelTest.activity;

import android.util.Log;

import java.io.File;

import top.zibin.luban.OnCompressListener;

class ImageCompressFallbackListener implements OnCompressListener {
    final FeedbackActivity activity;
    ImageCompressFallbackListener(FeedbackActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onStart() {
    }

    @Override
    public void onSuccess(File file) {
        String path = file.getPath();
        activity.imagePaths.add(path);
        Log.e("LuBan", "成功");
    }

    @Override
    public void onError(Throwable e) {
        Log.e("LuBan", "失败" + e.getMessage());
    }
}
