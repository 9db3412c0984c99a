// Stand-in for the Baijiayun downloader (com.baijiayun.download.DownloadManager): keeps its settings and its task
// list in memory. New tasks are made and listed in state New; starting one reports that the download is not
// available here (see DownloadTask).
package com.baijiayun.download;

import com.baijiayun.constant.VideoDefinition;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

import io.reactivex.Observable;

public class DownloadManager {
    private final List<DownloadTask> tasks = new ArrayList<>();
    private String targetFolder = "";
    private List<VideoDefinition> preferredDefinitions = new ArrayList<>();
    private OnNetChangeListener netChangeListener;

    public void setTargetFolder(String targetFolder) {
        this.targetFolder = targetFolder;
    }

    public String getTargetFolder() {
        return targetFolder;
    }

    public void setPreferredDefinitionList(List<VideoDefinition> definitions) {
        this.preferredDefinitions = definitions;
    }

    /** Moves task records kept in oldPlace to the target folder; none exist here. */
    public void upgrade(File oldPlace, String targetFolder, String userId) {
    }

    /** Loads the tasks saved for the user; this stand-in keeps tasks in memory only. */
    public void loadDownloadInfo(String userId, String targetFolder, boolean withDefinitions) {
    }

    public void registerNetReceiver(OnNetChangeListener listener) {
        this.netChangeListener = listener;
    }

    public void unregisterNetReceiver() {
        this.netChangeListener = null;
    }

    public synchronized Observable<DownloadTask> newVideoDownloadTask(String videoName, long videoId, String token,
            String extraInfo, String userId, boolean encrypted, List<VideoDefinition> definitions) {
        for (DownloadTask task : tasks) {
            if (task.getVideoDownloadInfo().videoId == videoId) {
                return Observable.error(new IllegalStateException("task already exists: " + videoId));
            }
        }
        DownloadModel model = new DownloadModel();
        model.videoId = videoId;
        model.videoToken = token;
        model.targetName = videoName;
        model.targetFolder = targetFolder;
        model.extraInfo = extraInfo;
        model.userId = userId;
        model.encrypted = encrypted;
        List<VideoDefinition> wanted = definitions != null && !definitions.isEmpty() ? definitions : preferredDefinitions;
        model.definition = wanted == null || wanted.isEmpty() ? null : wanted.get(0);
        DownloadTask task = new DownloadTask(model);
        tasks.add(task);
        return Observable.just(task);
    }

    public synchronized List<DownloadTask> getAllTasks() {
        return new ArrayList<>(tasks);
    }

    public synchronized void deleteTask(DownloadTask task) {
        if (task == null || !tasks.remove(task)) {
            return;
        }
        task.deleteFiles();
        task.deleted();
    }
}
