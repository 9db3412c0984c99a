/*
 * Relays download-task events to one row's ViewHolder so the row redraws its status. Each callback
 * first checks that the holder still shows the same key, compared by reference, and otherwise
 * leaves the row untouched. onFinish also notifies the adapter's actionListener whatever row the
 * holder shows. onDeleted does nothing.
 */
package com.welvirex.travelTest.adapter;

import com.baijiahulian.common.networkv2.HttpException;
import com.baijiayun.download.DownloadListener;
import com.baijiayun.download.DownloadTask;

class DownloadStatusListener implements DownloadListener {
    final String key;
    final DownLoadingFragmentAdapter adapter;

    DownloadStatusListener(DownLoadingFragmentAdapter adapter, String key, DownLoadingFragmentAdapter.ViewHolder holder) {
        this.adapter = adapter;
        this.key = key;
        this.holder = holder;
    }

    final DownLoadingFragmentAdapter.ViewHolder holder;

    /**
     * 启动任务
     *
     * @param task 任务
     */
    @Override
    public void onStarted(DownloadTask task) {
        // The check drops events for a task whose holder now holds another URL reference.
        if (key == this.holder.getUrl()) {
            this.holder.updateStatus(task);
        }

    }

    /**
     * 任务暂停
     *
     * @param task 任务
     */
    @Override
    public void onPaused(DownloadTask task) {
        if (key == this.holder.getUrl()) {
            this.holder.updateStatus(task);
        }
    }

    /**
     * 任务报错
     *
     * @param task 任务
     * @param e    异常
     */
    @Override
    public void onError(DownloadTask task, HttpException e) {
        if (key == this.holder.getUrl()) {
            this.holder.updateStatus(task);
        }
    }

    /**
     * 任务完成
     *
     * @param task 任务
     */
    @Override
    public void onFinish(DownloadTask task) {
        if (key == this.holder.getUrl()) {
            this.holder.updateStatus(task);
        }
        //通知下载完成
        if (this.adapter.actionListener != null) {
            this.adapter.actionListener.onAction();
        }
    }

    /**
     * 任务删除
     *
     * @param task 任务
     */
    @Override
    public void onDeleted(DownloadTask task) {
    }

    /**
     * 任务进度
     *
     * @param task 任务
     */
    @Override
    public void onProgress(DownloadTask task) {
        if (key == this.holder.getUrl()) {
            this.holder.updateStatus(task);
        }
    }

}
