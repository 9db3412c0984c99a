/*
 * Receives Luban compression callbacks. A successful compression appends the resulting file path
 * to activity.imagePaths; an error writes a log line and adds nothing.
 */
package com.welvirex.travelTest.activity;

import android.util.Log;

import java.io.File;

import top.zibin.luban.OnCompressListener;

class ImageCompressSuccessListener implements OnCompressListener {
    final FeedbackActivity activity;
    ImageCompressSuccessListener(FeedbackActivity activity) {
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
