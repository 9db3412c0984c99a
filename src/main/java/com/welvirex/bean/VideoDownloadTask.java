/*
 * Pairs a download DownloadTask with a video name shown for it.
 */
package com.welvirex.bean;

import com.baijiayun.download.DownloadTask;

/**
 * 用于记录下载的任务
 * */
public class VideoDownloadTask {

    /**
     * 下载任务
     * */
    private DownloadTask downloadTask;
    /**
     * 视频名称
     * */
    private String videoName;

    /**
     * Both fields are filled only through the setters.
     */
    public VideoDownloadTask() {
    }

    public DownloadTask getDownloadTask() {
        return downloadTask;
    }

    /**
     * Returns "" for a null name. getDownloadTask, by contrast, may return null.
     */
    public String getVideoName() {
        return videoName==null?"":videoName;
    }

    public void setDownloadTask(DownloadTask downloadTask) {
        this.downloadTask = downloadTask;
    }

    public void setVideoName(String videoName) {
        this.videoName = videoName;
    }
}
