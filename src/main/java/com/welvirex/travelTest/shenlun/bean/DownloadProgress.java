package com.welvirex.travelTest.shenlun.bean;

import com.lzy.okserver.download.DownloadTask;

/**
 * One row of the downloads list: the download and whether it is ticked for deletion.
 */
public class DownloadProgress {

    private DownloadTask downloadTask;
    private boolean select;

    public DownloadTask getDownloadTask() {
        return downloadTask;
    }

    public void setDownloadTask(DownloadTask downloadTask) {
        this.downloadTask = downloadTask;
    }

    public boolean isSelect() {
        return select;
    }

    public void setSelect(boolean select) {
        this.select = select;
    }
}
