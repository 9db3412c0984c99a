/*
 * Relays download status messages to the FileDownloader's listener, on the thread whose looper
 * this handler was created with. FileDownloader builds one with itself, and each message's what
 * code picks the callback; progress and error messages pass on the task's file name and progress.
 */
package com.welvirex.utils;

import android.os.Handler;
import android.os.Message;

/**
 * 文件下载程序句柄
 */
class DownloadHandler extends Handler{
    final FileDownloader downloader;
    DownloadHandler(FileDownloader downloader){
        this.downloader = downloader;
    }
    @Override
    public void handleMessage(Message msg) {
        super.handleMessage(msg);
        // Progress and error messages must carry a FileDownloader.DownloadTask in obj; finished
        // needs none. Other codes are ignored.
        switch (msg.what){
            case FileDownloader.STATUS_FINISHED:
                // The listener is read when the message is handled, so whichever listener is set
                // at that moment gets the call.
                downloader.listener.onFinished();
                break;
            case FileDownloader.STATUS_PROGRESS:
                downloader.listener.onProgress(((FileDownloader.DownloadTask)msg.obj).getFileName(), ((FileDownloader.DownloadTask)msg.obj).getProgress());
                break;
            case FileDownloader.STATUS_ERROR:
                downloader.listener.onError(((FileDownloader.DownloadTask)msg.obj).getFileName(), ((FileDownloader.DownloadTask)msg.obj).getProgress());
                break;
            }
    }
}
