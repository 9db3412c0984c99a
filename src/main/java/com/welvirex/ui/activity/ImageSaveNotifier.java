/*
 * Runs on the UI thread once ImageDownloader has written the file. It asks the media scanner to
 * index the file so gallery apps can list it, then shows a success toast. The activity is reached
 * through the chain of downloader, dialog listener and long-click listener.
 */
package com.welvirex.ui.activity;

import android.content.Intent;
import android.net.Uri;

import com.welvirex.utils.ToastUtils;

import java.io.File;

class ImageSaveNotifier implements Runnable {
    final ImageDownloader downloader;
    final File file;

    ImageSaveNotifier(ImageDownloader downloader, File file) {
        this.downloader = downloader;
        this.file = file;
    }

    @Override
    public void run() {
        //通知媒体装置
        Intent intent = new Intent(Intent.ACTION_MEDIA_SCANNER_SCAN_FILE);
        intent.setData(Uri.fromFile(file));
        downloader.owner.owner.activity.sendBroadcast(intent);
        ToastUtils.showToastMessage( downloader.owner.owner.activity,  "保存成功");
    }
}
