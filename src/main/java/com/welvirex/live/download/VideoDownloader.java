/*
 * Wraps the SDK's DownloadManager for per-user video downloads. Construction takes the folder,
 * preferred definitions and user id from a Builder. It then moves task records from an older
 * external-storage location, loads the user's saved tasks and registers a network listener.
 * startDownload asks the manager for a new task asynchronously and reports the task or the error
 * to a VideoDownloadListener on the main thread. release removes the listener and cancels
 * outstanding task requests, and getAllTasks and deleteTask pass straight to the manager.
 */
package com.welvirex.live.download;

import android.os.Environment;

import com.baijiayun.BJYPlayerSDK;
import com.baijiayun.constant.VideoDefinition;
import com.baijiayun.download.DownloadManager;
import com.baijiayun.download.DownloadTask;
import com.welvirex.LwgkApplication;
import com.welvirex.service.CustomDownloadService;
import com.welvirex.utils.CacheManager;
import com.welvirex.utils.LogUtils;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.disposables.Disposable;

public class VideoDownloader {
    /**
     * Holds only the latest request; each startDownload overwrites it, while pendingRequests keeps
     * all of them.
     */
    private Disposable subscription;
    private final CompositeDisposable pendingRequests = new CompositeDisposable();

    private DownloadManager downloadManager;


    /**
     * The folder and definitions are set first, and upgrade runs before loadDownloadInfo, so task
     * records moved into the target folder are among those loaded. With a default Builder the user
     * id is "-1".
     */
    public VideoDownloader(Builder builder) {
        // 获取DownloadManager实例
        downloadManager = CustomDownloadService.getDownloadManager(LwgkApplication.getContext());

        // 设置下载目录
        downloadManager.setTargetFolder(builder.getTargetFolder());
        // 设置优先下载的清晰度列表
        downloadManager.setPreferredDefinitionList(builder.getPreferredDefinitions());
        // 把原目录下存储 DownloadTask 的文件升级为存储在 cache_info 下
        File oldPlace = new File(Environment.getExternalStorageDirectory().getAbsolutePath() + "/lwgk_video_downloaded/cache_info");
        downloadManager.upgrade(oldPlace, builder.getTargetFolder(), builder.getUserId());
        // 按用户标识从下载目录加载之前下载的任务列表
        downloadManager.loadDownloadInfo(builder.getUserId(), builder.getTargetFolder(), true);

        // 增加网络监听
        LogUtils.log("getUserIdentify",builder.getUserId());
        registerNetListener();
    }

    /**
     * Moves each file in the old download folder whose name contains "mp4" into targetFolder under
     * the same name; if the old path is not a directory, nothing happens.
     */
    private void moveDownloadedFiles(String targetFolder) {
        File oldPlace= new File(Environment.getExternalStorageDirectory().getAbsolutePath() + "/lwgk_video_downloaded/");
        if (oldPlace.isDirectory()) {
            File[] files = oldPlace.listFiles();
            for (File file : files) {
                if (file.getName().contains("mp4")) {
                    file.renameTo(new File(targetFolder, file.getName()));
                }
            }
        }
    }

    private void registerNetListener() {
        // 如果您在下载过程中不需要监听网络状态的改变，则不需要调用此方法。
        downloadManager.registerNetReceiver(new NetChangeListener(this));
    }

    /**
     * Convenience overload: directory is passed as the saved file name, the user id is an empty
     * string and encryption follows BJYPlayerSDK.IS_ENCRYPT.
     */
    public void startDownload(String videoId, long timestamp, String token, String directory, List<VideoDefinition> level, VideoDownloadListener downloadListener, int position) {
        startDownload(videoId, timestamp, token, directory, "", BJYPlayerSDK.IS_ENCRYPT, level, downloadListener, position);
    }

    /**
     * @param bjyVideoId       百家云视频id
     * @param bjyToken         点播token
     * @param timestamp        点播timestamp
     * @param videoName        下载后保存的文件名称
     * @param quality          点播清晰度
     * @param isEncryptDownload 是否使用加密下载
     */
    public void startDownload(String bjyVideoId,
                              long timestamp,
                              String bjyToken,
                              String videoName,
                              String userId,
                              boolean isEncryptDownload,
                              List<VideoDefinition> quality,
                              final VideoDownloadListener downloadListener, int position) {
        // Without a manager the call returns quietly and the listener is never called.
        if (null == downloadManager) {
            return;
        }

            // Results arrive on the Android main thread, so listener methods may touch views. Each
            // request is also kept in pendingRequests, so release() disposes all of them.
            subscription = downloadManager.newVideoDownloadTask(bjyVideoId, timestamp, bjyToken, videoName,
                    userId, isEncryptDownload, quality)
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(
                            (task) -> notifyTaskReady(downloadListener, position, task),
                            (throwable) -> notifyError(downloadListener, throwable));
            pendingRequests.add(subscription);
    }

    /**
     * A null listener is allowed; the task is then simply not reported.
     */
    private static void notifyTaskReady(VideoDownloadListener downloadListener, int position, DownloadTask task) throws Exception {
        if (downloadListener != null) {
            downloadListener.onTaskReady(task, position);
        }
    }

    /**
     * The error is logged even when no listener is given; a null listener is skipped.
     */
    private static void notifyError(VideoDownloadListener downloadListener, Throwable throwable) throws Exception {
        if (downloadListener != null) {
            downloadListener.onError(throwable);
        }
        LogUtils.log("VIDEO", "throwable   " + throwable.getMessage());
    }

    public List<DownloadTask> getAllTasks() {
        return downloadManager.getAllTasks();
    }

    /**
     * A null task is ignored rather than passed to the manager.
     */
    public void deleteTask(DownloadTask downloadTask) {
        if (null == downloadTask) {
            return;
        }
        downloadManager.deleteTask(downloadTask);
    }

    /**
     * Undoes registerNetListener and disposes the pending task requests that have not finished.
     */
    public void release() {
        if (downloadManager != null) {
            downloadManager.unregisterNetReceiver();
        }
        // Disposes the latest request, then clear disposes every request still held. The composite
        // stays usable, so startDownload may be called again after release.
        if (subscription != null && !subscription.isDisposed()) {
            subscription.dispose();
        }
        pendingRequests.clear();
    }

    /**
     * Defaults are the target folder from CacheManager's video directory, user id "-1" and a
     * preferred list of audio only. The getters turn null fields into an empty string or a new
     * empty list, so the constructor never receives null from them.
     */
    public static final class Builder {
        private String targetFolder,userId;
        private List<VideoDefinition> preferredDefinitions;

        public Builder() {
            targetFolder = CacheManager.getInstance().getVideoDir().toString();
            userId = "-1";
            preferredDefinitions = new DefaultDefinitionList(this);
        }

        public Builder setUserId(String userId) {
            this.userId = userId;
            return this;
        }

        public String getUserId() {
            if (userId == null) return "";
            return userId;
        }

        public Builder setTargetFolder(String targetFolder) {
            this.targetFolder = targetFolder;
            return this;
        }

        public Builder setPreferredDefinitions(List<VideoDefinition> preferredDefinitions) {
            this.preferredDefinitions = preferredDefinitions;
            return this;
        }

        public List<VideoDefinition> getPreferredDefinitions() {
            if (preferredDefinitions == null) {
                return new ArrayList<>();
            } else {
                return preferredDefinitions;
            }
        }

        public String getTargetFolder() {
            if (targetFolder == null) {
                return "";
            } else {
                return targetFolder;
            }

        }

        public VideoDownloader build() {
            return new VideoDownloader(this);
        }
    }
}
