// Stand-in for OkServer 2 (com.lzy.okserver) download.DownloadTask: one download. It fetches the url
// through OkHttp (resuming with a Range header), writes the file into the folder, keeps its Progress
// in the download table and tells the registered DownloadListeners on the main thread.
package com.lzy.okserver.download;

import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;

import com.lzy.okgo.db.DownloadManager;
import com.lzy.okgo.model.Progress;
import com.lzy.okgo.request.base.Request;
import com.lzy.okserver.OkDownload;

import java.io.File;
import java.io.IOException;
import java.io.InputStream;
import java.io.RandomAccessFile;
import java.io.Serializable;
import java.io.UnsupportedEncodingException;
import java.net.URLDecoder;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ThreadPoolExecutor;

import okhttp3.ResponseBody;

/**
 * One download. save records its Progress in the download table, and start then queues the work on
 * the shared pool. download resumes from currentSize with a Range header, starts over when the
 * reply is not 206, writes through a RandomAccessFile and reports progress about every 300 ms.
 * Each state change is written to the table before listeners hear of it on the main thread. pause
 * only changes the status, so the read loop stops after its current buffer.
 */
public class DownloadTask {

    private static final int BUFFER_SIZE = 8192;
    private static final long REFRESH_TIME = 300;
    private static final Handler MAIN = new Handler(Looper.getMainLooper());

    public Progress progress;
    public Map<Object, DownloadListener> listeners;
    private final ThreadPoolExecutor executor;
    private final Runnable runnable = new Runnable() {
        @Override
        public void run() {
            download();
        }
    };

    public DownloadTask(String tag, Request<File, ? extends Request> request) {
        progress = new Progress();
        progress.tag = tag;
        progress.folder = OkDownload.getInstance().getFolder();
        progress.url = request.getBaseUrl();
        progress.status = Progress.NONE;
        progress.totalSize = -1;
        progress.request = request;
        executor = OkDownload.getInstance().getThreadPool().getExecutor();
        listeners = new LinkedHashMap<>();
    }

    public DownloadTask(Progress progress) {
        this.progress = progress;
        executor = OkDownload.getInstance().getThreadPool().getExecutor();
        listeners = new LinkedHashMap<>();
    }

    public DownloadTask folder(String folder) {
        if (folder != null && !TextUtils.isEmpty(folder.trim())) {
            progress.folder = folder;
        }
        return this;
    }

    public DownloadTask fileName(String fileName) {
        if (fileName != null && !TextUtils.isEmpty(fileName.trim())) {
            progress.fileName = fileName;
        }
        return this;
    }

    /**
     * priority is only stored here. The pool in this stub uses a first-in first-out queue, so
     * priority does not change the order in which tasks run.
     */
    public DownloadTask priority(int priority) {
        progress.priority = priority;
        return this;
    }

    public DownloadTask extra1(Serializable extra1) {
        progress.extra1 = extra1;
        return this;
    }

    public DownloadTask extra2(Serializable extra2) {
        progress.extra2 = extra2;
        return this;
    }

    public DownloadTask extra3(Serializable extra3) {
        progress.extra3 = extra3;
        return this;
    }

    public DownloadTask save() {
        if (!TextUtils.isEmpty(progress.folder) && !TextUtils.isEmpty(progress.fileName)) {
            progress.filePath = new File(progress.folder, progress.fileName).getAbsolutePath();
        }
        DownloadManager.getInstance().replace(progress);
        return this;
    }

    public DownloadTask register(DownloadListener listener) {
        if (listener != null) {
            listeners.put(listener.tag, listener);
        }
        return this;
    }

    public void unRegister(DownloadListener listener) {
        listeners.remove(listener.tag);
    }

    public void unRegister(String tag) {
        listeners.remove(tag);
    }

    public void start() {
        if (OkDownload.getInstance().getTask(progress.tag) == null || DownloadManager.getInstance().get(progress.tag) == null) {
            throw new IllegalStateException("you must call DownloadTask#save() before DownloadTask#start()！");
        }
        if (progress.status == Progress.NONE || progress.status == Progress.PAUSE || progress.status == Progress.ERROR) {
            postOnStart();
            postWaiting();
            executor.execute(runnable);
        } else if (progress.status == Progress.FINISH) {
            if (progress.filePath == null) {
                postOnError(new IOException("the file of the task with tag:" + progress.tag + " may be invalid or damaged, please call the method restart() to download again！"));
            } else {
                File file = new File(progress.filePath);
                if (file.exists() && file.length() == progress.totalSize) {
                    postOnFinish(file);
                } else {
                    postOnError(new IOException("the file " + progress.filePath + " may be invalid or damaged, please call the method restart() to download again！"));
                }
            }
        }
    }

    public void restart() {
        pause();
        if (progress.filePath != null) {
            new File(progress.filePath).delete();
        }
        progress.status = Progress.NONE;
        progress.currentSize = 0;
        progress.fraction = 0;
        progress.speed = 0;
        DownloadManager.getInstance().replace(progress);
        start();
    }

    public void pause() {
        executor.remove(runnable);
        if (progress.status == Progress.WAITING) {
            postPause();
        } else if (progress.status == Progress.LOADING) {
            progress.speed = 0;
            progress.status = Progress.PAUSE;
        }
    }

    public DownloadTask remove() {
        return remove(false);
    }

    public DownloadTask remove(boolean isDeleteFile) {
        pause();
        if (isDeleteFile && progress.filePath != null) {
            new File(progress.filePath).delete();
        }
        DownloadManager.getInstance().delete(progress.tag);
        DownloadTask task = OkDownload.getInstance().removeTask(progress.tag);
        postOnRemove();
        return task;
    }

    private void download() {
        long startPosition = progress.currentSize;
        if (startPosition < 0) {
            postOnError(new IOException("breakpoint error! startPosition:" + startPosition));
            return;
        }
        if (startPosition > 0 && !TextUtils.isEmpty(progress.filePath) && !new File(progress.filePath).exists()) {
            postOnError(new IOException("breakpoint file does not exist!"));
            return;
        }
        okhttp3.Response response;
        try {
            Request<?, ? extends Request> request = progress.request;
            request.headers("Range", "bytes=" + startPosition + "-");
            response = request.execute();
        } catch (Throwable e) {
            postOnError(e);
            return;
        }
        int code = response.code();
        if (code == 404 || code >= 500) {
            response.close();
            postOnError(new IOException("network error! http response code is 404 or 5xx! (" + code + ")"));
            return;
        }
        ResponseBody body = response.body();
        if (body == null) {
            postOnError(new IOException("response body is null"));
            return;
        }
        if (startPosition > 0 && code != 206) {
            // the server sent the whole file rather than the rest of it
            startPosition = 0;
            progress.currentSize = 0;
            progress.totalSize = -1;
        }
        if (progress.totalSize == -1) {
            long length = body.contentLength();
            progress.totalSize = length == -1 ? -1 : startPosition + length;
        }
        if (TextUtils.isEmpty(progress.fileName)) {
            progress.fileName = fileNameOf(response, progress.url);
        }
        File folder = new File(progress.folder);
        folder.mkdirs();
        File file = new File(folder, progress.fileName);
        progress.filePath = file.getAbsolutePath();
        if (startPosition == 0 && file.exists()) {
            file.delete();
        }
        RandomAccessFile randomAccessFile = null;
        InputStream in = body.byteStream();
        try {
            randomAccessFile = new RandomAccessFile(file, "rw");
            randomAccessFile.setLength(startPosition);
            randomAccessFile.seek(startPosition);
            progress.currentSize = startPosition;
            DownloadManager.getInstance().replace(progress);
            progress.status = Progress.LOADING;
            byte[] buffer = new byte[BUFFER_SIZE];
            long lastRefresh = System.currentTimeMillis();
            long sizeAtRefresh = progress.currentSize;
            int len;
            while (progress.status == Progress.LOADING && (len = in.read(buffer)) != -1) {
                randomAccessFile.write(buffer, 0, len);
                progress.currentSize += len;
                long now = System.currentTimeMillis();
                if (now - lastRefresh >= REFRESH_TIME) {
                    progress.speed = (progress.currentSize - sizeAtRefresh) * 1000 / (now - lastRefresh);
                    lastRefresh = now;
                    sizeAtRefresh = progress.currentSize;
                    updateFraction();
                    postLoading();
                }
            }
        } catch (Throwable e) {
            postOnError(e);
            return;
        } finally {
            closeQuietly(randomAccessFile);
            body.close();
        }
        updateFraction();
        if (progress.status == Progress.PAUSE) {
            postPause();
        } else if (progress.status == Progress.LOADING) {
            if (progress.totalSize == -1) {
                progress.totalSize = file.length();
            }
            if (file.length() == progress.totalSize) {
                postOnFinish(file);
            } else {
                postOnError(new IOException("unknown error! file length " + file.length() + " != " + progress.totalSize));
            }
        }
    }

    private void updateFraction() {
        progress.fraction = progress.totalSize > 0 ? progress.currentSize * 1.0f / progress.totalSize : 0;
    }

    private static String fileNameOf(okhttp3.Response response, String url) {
        String disposition = response.header("Content-Disposition");
        if (disposition != null) {
            int index = disposition.indexOf("filename=");
            if (index != -1) {
                String name = disposition.substring(index + "filename=".length()).replace("\"", "").trim();
                int end = name.indexOf(';');
                if (end != -1) {
                    name = name.substring(0, end);
                }
                if (!name.isEmpty()) {
                    return decode(name);
                }
            }
        }
        String path = response.request().url().encodedPath();
        String name = path.substring(path.lastIndexOf('/') + 1);
        if (name.isEmpty()) {
            name = url == null ? "" : url.substring(url.lastIndexOf('/') + 1);
        }
        name = decode(name);
        return name.isEmpty() ? "nofilename" : name;
    }

    private static String decode(String text) {
        try {
            return URLDecoder.decode(text, "UTF-8");
        } catch (UnsupportedEncodingException | IllegalArgumentException e) {
            return text;
        }
    }

    private static void closeQuietly(RandomAccessFile file) {
        if (file != null) {
            try {
                file.close();
            } catch (IOException ignored) {
                // nothing more to do with it
            }
        }
    }

    private void updateDatabase() {
        DownloadManager.getInstance().replace(progress);
    }

    private List<DownloadListener> listenerList() {
        return new ArrayList<>(listeners.values());
    }

    private void postOnStart() {
        progress.speed = 0;
        progress.status = Progress.NONE;
        updateDatabase();
        MAIN.post(new Runnable() {
            @Override
            public void run() {
                for (DownloadListener listener : listenerList()) {
                    listener.onStart(progress);
                }
            }
        });
    }

    private void postWaiting() {
        progress.speed = 0;
        progress.status = Progress.WAITING;
        updateDatabase();
        postProgress();
    }

    private void postPause() {
        progress.speed = 0;
        progress.status = Progress.PAUSE;
        updateDatabase();
        postProgress();
    }

    private void postLoading() {
        updateDatabase();
        postProgress();
    }

    private void postProgress() {
        MAIN.post(new Runnable() {
            @Override
            public void run() {
                for (DownloadListener listener : listenerList()) {
                    listener.onProgress(progress);
                }
            }
        });
    }

    private void postOnError(Throwable throwable) {
        progress.speed = 0;
        progress.status = Progress.ERROR;
        progress.exception = throwable;
        updateDatabase();
        MAIN.post(new Runnable() {
            @Override
            public void run() {
                for (DownloadListener listener : listenerList()) {
                    listener.onProgress(progress);
                    listener.onError(progress);
                }
            }
        });
    }

    private void postOnFinish(final File file) {
        progress.speed = 0;
        progress.fraction = 1.0f;
        progress.status = Progress.FINISH;
        updateDatabase();
        MAIN.post(new Runnable() {
            @Override
            public void run() {
                for (DownloadListener listener : listenerList()) {
                    listener.onProgress(progress);
                    listener.onFinish(file, progress);
                }
            }
        });
    }

    private void postOnRemove() {
        MAIN.post(new Runnable() {
            @Override
            public void run() {
                for (DownloadListener listener : listenerList()) {
                    listener.onRemove(progress);
                }
                listeners.clear();
            }
        });
    }
}
