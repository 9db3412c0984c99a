/*
 * Turns a download task from the video download library into values a list can show: id, token,
 * state, duration in minutes, downloaded and total size, a formatted size string, and a string map
 * of extra info. fillInfor is the entry point. It keeps the task and copies fields from its
 * download info, leaving name and progress untouched. The state is translated by
 * MyTaskStatus.byType, which checks the shared DownloadUtils.downloadModels map before the task's
 * own status.
 */
package com.welvirex.bean;

import com.alibaba.fastjson.JSON;
import com.baijiayun.download.DownloadModel;
import com.baijiayun.download.DownloadTask;
import com.google.gson.Gson;
import com.welvirex.utils.DownloadUtils;
import com.welvirex.utils.FileUtils;

import java.util.HashMap;
import java.util.Map;

/**
 * 下载Model 桥梁
 */
public class MyDownloadModel {
    private MyTaskStatus downloadState;
    private float progress;
    private long size, DLSize, duration;
    private String name, token, vid, sizeStr, durationStr;
    public DownloadTask task;
    /**
     * Extra info as string pairs; setExtroInfo replaces the whole map with the parsed JSON, and
     * extroInfo serialises its current contents.
     */
    public Map<String, String> map = new HashMap<>();

    public String getToken() {
        return token;
    }

    public void setToken(String token) {
        this.token = token;
    }

    public String getVid() {
        return vid;
    }

    public void setVid(String vid) {
        this.vid = vid;
    }

    public String extroInfo() {
        return JSON.toJSONString(map);
    }

    /**
     * Gson parses into a raw Map class here, so the entries are not checked against String when
     * they are stored.
     */
    public void setExtroInfo(String extroInfo) {
        Gson gson = new Gson();
        map = gson.fromJson(extroInfo, Map.class);
    }

    public MyTaskStatus getDownloadState() {
        return downloadState;
    }

    public String getDurationStr() {
        return durationStr;
    }

    public void setDurationStr(String durationStr) {
        this.durationStr = durationStr;
    }

    public String getSizeStr() {
        return sizeStr;
    }

    public void setSizeStr(String sizeStr) {
        this.sizeStr = sizeStr;
    }

    public void setDownloadState(MyTaskStatus downloadState) {
        this.downloadState = downloadState;
    }

    public long getDuration() {
        return duration;
    }

    public void setDuration(long duration) {
        this.duration = duration;
    }

    public float getProgress() {
        return progress;
    }

    public void setProgress(float progress) {
        this.progress = progress;
    }

    public long getSize() {
        return size;
    }

    public void setSize(long size) {
        this.size = size;
    }

    public long getDLSize() {
        return DLSize;
    }

    public void setDLSize(long DLSize) {
        this.DLSize = DLSize;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    /**
     * The task's getVideoDownloadInfo result is read without checks, so it must be non-null; the
     * task itself is also kept in the public task field.
     */
    public void fillInfor(DownloadTask task) {
        this.task = task;
        DownloadModel downloadModel = this.task.getVideoDownloadInfo();
        setVid(downloadModel.videoId + "");
        setToken(downloadModel.videoToken);
        // The video id is passed along so that byType can report Waiting for ids present in
        // DownloadUtils.downloadModels.
        setDownloadState(MyTaskStatus.byType(downloadModel.status.getType(), downloadModel.videoId));
        setDuration(downloadModel.videoDuration);
        // Integer division drops the remainder: a duration of 125 yields "2分钟".
        setDurationStr(downloadModel.videoDuration / 60 + "分钟");
        setDLSize(downloadModel.downloadLength);
        setSize(downloadModel.totalLength);
        setSizeStr(FileUtils.formatSize(downloadModel.totalLength));
        setExtroInfo(downloadModel.extraInfo);
    }

    public enum MyTaskStatus {
        /**
         * 新建
         */
        New(0),
        /**
         * 下载中
         */
        Downloading(1),
        /**
         * 暂停
         */
        Pause(2),
        /**
         * 下载错误
         */
        Error(3),
        /**
         * 下载完成
         */
        Finish(4),
        /**
         * 下载取消
         */
        Cancel(5),
        /**
         * 下载等待
         */
        Waiting(6);

        private int type = -1;

        MyTaskStatus(int type) {
            this.type = type;
        }

        public int getType() {
            return type;
        }

        /**
         * The shared map takes precedence: a videoId whose string form is a key there yields
         * Waiting whatever the status. Otherwise 0 to 5 map to New through Cancel in declaration
         * order. Any other value, 6 included, returns null, so callers must handle a null state.
         */
        public static MyTaskStatus byType(int type, long videoId) {
            if (DownloadUtils.downloadModels.containsKey(String.valueOf(videoId))) {
                return Waiting;
            }
            MyTaskStatus taskStatus = null;
            switch (type) {
                case 0:
                    taskStatus = New;
                    break;
                case 1:
                    taskStatus = Downloading;
                    break;
                case 2:
                    taskStatus = Pause;
                    break;
                case 3:
                    taskStatus = Error;
                    break;
                case 4:
                    taskStatus = Finish;
                    break;
                case 5:
                    taskStatus = Cancel;
                    break;
            }
            return taskStatus;
        }
    }

}
