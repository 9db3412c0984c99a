/*
 * Receives download callbacks for one row of the downloading list and updates that row's progress
 * bar, speed text, error icon and start/stop button. Each state callback first checks that the
 * progress view's tag still equals the task's video id, so a listener whose holder now shows
 * another video leaves that row alone. The start/stop click handler is swapped as the state
 * changes: pause while running, start when paused, restart after an error. On finish the row is
 * removed and the course is passed to the adapter's selection listener.
 */
package com.welvirex.travelTest.adapter;

import android.graphics.Color;
import android.view.View;

import com.baijiahulian.common.networkv2.HttpException;
import com.baijiayun.download.DownloadListener;
import com.baijiayun.download.DownloadTask;
import com.welvirex.R;
import com.welvirex.travelTest.been.DownLoadCourseItemsBeen;
import com.welvirex.utils.FileUtils;

class DownloadProgressListener implements DownloadListener {

    final DownLoadingItmAdapter adapter;
    final DownLoadingItmAdapter.ViewHolder holder;
    final int position;
    final DownLoadCourseItemsBeen course;

    DownloadProgressListener(DownLoadingItmAdapter adapter, DownLoadingItmAdapter.ViewHolder holder, int position, DownLoadCourseItemsBeen course) {
        this.adapter = adapter;
        this.holder = holder;
        this.position = position;
        this.course = course;
    }

    @Override
    public void onProgress(DownloadTask task) {
        // The tag must hold a Long, because a null tag throws on unboxing.
        if (((Long) holder.progressView.getTag()) == task.getVideoDownloadInfo().videoId) {
            // Percentage from bytes: 3,000,000 of 12,000,000 gives 0.25 × 100 = 25. A total length
            // of 0 makes the float division NaN or Infinity, which the int cast turns into 0 or
            // Integer.MAX_VALUE.
            int currentProgress = (int) (task.getDownloadedLength() * 1.0f / task.getTotalLength() * 100);
            holder.progressView.setProgress(currentProgress);
            String getFileSize= FileUtils.formatFileSize(task.getVideoDownloadInfo().speed);
            holder.speedView.setText(getFileSize+"/s");
            holder.speedView.setTextColor(Color.parseColor("#919191"));
            holder.errorImage.setVisibility(View.GONE);
        }
    }

    @Override
    public void onFinish(DownloadTask task) {
        // Without an item-select listener nothing happens here: the row stays and the course is
        // not handed on.
        if (adapter.itemSelectListener != null && ((Long) holder.progressView.getTag() == task.getVideoDownloadInfo().videoId)) {
            // Uses the holder's current adapter position, not the position captured at creation.
            adapter.notifyItemRemoved(holder.getAdapterPosition());
            // The course gets the finished task's definition and a zero watched time before it
            // reaches the listener.
            course.setVideoDefinition( task.getVideoDownloadInfo().definition);
            course.setHaveSee("已观看" + "00:00");
            adapter.itemSelectListener.onItemSelected(course);
        }
    }

    @Override
    public void onError(DownloadTask task, HttpException e) {
        // While failed, tapping the row restarts the task and the error image is shown.
        if (((Long) holder.progressView.getTag()) == task.getVideoDownloadInfo().videoId) {
            holder.startStopLayout.setOnClickListener((view1) -> task.restart());
            holder.errorImage.setVisibility(View.VISIBLE);
        }
    }

    @Override
    public void onPaused(DownloadTask task) {
        if (((Long) holder.progressView.getTag()) == task.getVideoDownloadInfo().videoId) {
            holder.startStopLayout.setOnClickListener((view) -> task.start());
            holder.startButton.setImageDrawable(adapter.context.getResources().getDrawable(R.mipmap.vido_bigin));
            holder.speedView.setText("已暂停");
            holder.speedView.setTextColor(Color.parseColor("#2A82E4"));
            holder.errorImage.setVisibility(View.GONE);
        }
    }

    @Override
    public void onStarted(DownloadTask task) {
        if (((Long) holder.progressView.getTag()) == task.getVideoDownloadInfo().videoId) {
            holder.startStopLayout.setOnClickListener((view) -> task.pause());
            holder.startButton.setImageDrawable(adapter.context.getResources().getDrawable(R.mipmap.vido_stop));
        }
    }

    @Override
    public void onDeleted(DownloadTask task) {
    }
}
