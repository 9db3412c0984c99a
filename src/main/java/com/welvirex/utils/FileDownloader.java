/*
 * Lazily built singleton that owns an OkHttpClient, a DownloadHandler and the listener the handler
 * reports to. The three status codes are the what values DownloadHandler switches on. DownloadTask
 * carries the file name and progress that progress and error messages hold in obj. getFileName
 * takes the last path segment and createDirectory makes folders for a path.
 */
package com.welvirex.utils;

import android.os.Handler;

import java.io.File;

import okhttp3.OkHttpClient;

/**
 * 文件下载工具类
 */
public class FileDownloader {

    /**
     * Created together with the singleton, so it binds to the looper of the thread that first
     * calls getInstance; on a thread with no looper, creating it throws.
     */
    private Handler handler = new DownloadHandler(this);

    public static final int STATUS_FINISHED = 0; //下载完成
    public static final int STATUS_ERROR = 2; //下载出错
    public static final int STATUS_PROGRESS = 1; //下载进度更新

    private final OkHttpClient httpClient = new OkHttpClient();

    
    private static FileDownloader instance;

    public static FileDownloader getInstance() {
        if (instance == null) {
            instance = new FileDownloader();
        }
        return instance;
    }

    /**
     * Package-private so that DownloadHandler can call it; it has to be set before any message is
     * handled, because the handler calls it without a null check.
     */
    DownloadListener listener; //下载进度监听事件

    //回调函数
    public interface DownloadListener {
        /**
         * 下载完成
         */
        void onFinished();

        /**
         * 下载出错
         *
         * @param fileName 文件名称
         * @param progress 进度
         */
        void onError(String fileName, int progress);

        /**
         * 下载进度
         *
         * @param fileName 文件名称
         * @param progress 进度
         */
        void onProgress(String fileName, int progress);

    }

    private FileDownloader() {
    }


    
    /**
     * 获取文件名
     * @param path
     * @return
     */
    private String getFileName(String path){
        // "a/b/c.mp4" gives "c.mp4"; with no slash, lastIndexOf returns -1, so the whole string
        // comes back.
        return path.substring(path.lastIndexOf("/") + 1);
    }
    class DownloadTask {
        private String fileName; //文件名
        private int progress; //进度

        public String getFileName() {
            return fileName;
        }

        public void setFileName(String fileName) {
            this.fileName = fileName;
        }

        public int getProgress() {
            return progress;
        }

        public void setProgress(int progress) {
            this.progress = progress;
        }

        /**
         * 构造函数
         *
         * @param fileName 文件名
         * @param progress 进度
         */
        public DownloadTask(String fileName, int progress) {
            this.fileName = fileName;
            this.progress = progress;
        }
    }
    
    private String createDirectory(String directoryPath){
        File file = new File(directoryPath);
        if (!file.mkdirs()){
            file.mkdirs();
        }
        // The absolute path is returned whether or not the folders were created.
        return file.getAbsolutePath();
    }
}
