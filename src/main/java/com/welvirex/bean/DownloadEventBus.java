/*
 * Pairs a download task with an integer index; both are fixed by the constructor, since the class
 * has no setters.
 */
package com.welvirex.bean;

import com.baijiayun.download.DownloadTask;

/**
 * 下载桥梁 Bean
 */
public class DownloadEventBus {

    private DownloadTask downloadTask;
    private int index;

    public DownloadEventBus(DownloadTask downloadTask, int index) {
        this.downloadTask = downloadTask;
        this.index = index;
    }

    public DownloadTask getDownloadTask() {
        return downloadTask;
    }

    public int getIndex() {
        return index;
    }
}
