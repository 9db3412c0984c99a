/*
 * Result callback of VideoDownloader.startDownload: the new task with its position, or the error.
 */
package com.welvirex.live.download;

import com.baijiayun.download.DownloadTask;

public interface VideoDownloadListener {
    void onTaskReady(DownloadTask task, int position);

    void onError(Throwable error);
}
