// Stand-in for the Baijiayun downloader's task (com.baijiayun.download.DownloadTask): keeps its record and state.
// The video service cannot be reached here, so start() and restart() report onStarted and then onError ("not
// available offline here") and leave the task in state Error; pause and cancel change the state as asked.
package com.baijiayun.download;

import com.baijiahulian.common.networkv2.HttpException;
import com.baijiayun.download.constant.TaskStatus;

import java.io.File;

public class DownloadTask {
    public static final int ERROR_NOT_AVAILABLE = -1;

    private final DownloadModel model;
    private DownloadListener listener;

    public DownloadTask(DownloadModel model) {
        this.model = model;
    }

    public DownloadModel getVideoDownloadInfo() {
        return model;
    }

    public TaskStatus getTaskStatus() {
        return model.status;
    }

    public long getDownloadedLength() {
        return model.downloadLength;
    }

    public long getTotalLength() {
        return model.totalLength;
    }

    public long getVideoDuration() {
        return model.videoDuration;
    }

    public String getVideoFilePath() {
        return new File(model.targetFolder == null ? "" : model.targetFolder,
                model.targetName == null ? String.valueOf(model.videoId) : model.targetName).getAbsolutePath();
    }

    public void setDownloadListener(DownloadListener listener) {
        this.listener = listener;
    }

    public void start() {
        if (model.status == TaskStatus.Finish || model.status == TaskStatus.Downloading) {
            return;
        }
        model.status = TaskStatus.Downloading;
        if (listener != null) {
            listener.onStarted(this);
        }
        model.status = TaskStatus.Error;
        model.speed = 0;
        if (listener != null) {
            listener.onError(this, new HttpException(ERROR_NOT_AVAILABLE, "video download is not available offline here"));
        }
    }

    public void restart() {
        if (model.status == TaskStatus.Finish) {
            return;
        }
        model.status = TaskStatus.New;
        model.downloadLength = 0;
        start();
    }

    public void pause() {
        if (model.status != TaskStatus.Downloading && model.status != TaskStatus.New) {
            return;
        }
        model.status = TaskStatus.Pause;
        model.speed = 0;
        if (listener != null) {
            listener.onPaused(this);
        }
    }

    public void cancel() {
        model.status = TaskStatus.Cancel;
        model.speed = 0;
    }

    /** Deletes the task's downloaded file, if any. */
    public void deleteFiles() {
        File file = new File(getVideoFilePath());
        if (file.isFile()) {
            file.delete();
        }
        model.downloadLength = 0;
    }

    void deleted() {
        cancel();
        if (listener != null) {
            listener.onDeleted(this);
        }
    }
}
