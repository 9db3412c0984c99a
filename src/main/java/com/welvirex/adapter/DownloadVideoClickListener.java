/*
 * Handles a tap on a download list row by checking whether the task's target file still exists in
 * the lwgk_video_downloaded folder on external storage. If it does, the popup of the hosting
 * activity is dismissed and the video id goes to adapter.logMessage. If it does not, the row, the
 * model and the stored video record are reset so the video can be fetched again.
 */
package com.welvirex.adapter;

import android.os.Environment;
import android.view.View;

import com.welvirex.bean.MyDownloadModel;
import com.welvirex.common.database.VideoInfoPrefs;
import com.welvirex.ui.activity.LiveDetailsActivity;
import com.welvirex.utils.DownloadUtils;
import com.welvirex.utils.ToastUtils;

import java.io.File;

class DownloadVideoClickListener implements View.OnClickListener {
    MyDownloadModel model;
    DownloadVideoAdapter.DownloadViewHolder holder;
    DownloadVideoAdapter adapter;

    DownloadVideoClickListener(DownloadVideoAdapter adapter, MyDownloadModel model, DownloadVideoAdapter.DownloadViewHolder holder) {
        this.adapter = adapter;
        this.model = model;
        this.holder = holder;
    }

    @Override
    public void onClick(View view) {
        String filePath = Environment.getExternalStorageDirectory().getAbsolutePath()
                + "/lwgk_video_downloaded/" + File.separator
                + model.task.getVideoDownloadInfo().targetName;

        File mFile = new File(filePath);
        // This branch casts the adapter's context to LiveDetailsActivity, so the listener throws
        // ClassCastException under any other context.
        if (mFile.exists()) {
            DownloadUtils.getExtraInfo(model.task).get("name").toString();
            ((LiveDetailsActivity) adapter.context).dismissDownloadPopup();
            adapter.logMessage(model.getVid());

        } else {
            // The downloaded file is gone: reset the item so it can be downloaded again
            ToastUtils.showToastMessage(adapter.context, "您的文件已删除，请重新下载！");
            holder.stateView.setText("下载");
            holder.progressBar.setProgress(0);
            // The model returns to New before its task files are deleted and its id is removed
            // from VideoInfoPrefs; notifyDataSetChanged then rebinds the rows.
            model.setDownloadState(MyDownloadModel.MyTaskStatus.New);
            model.task.deleteFiles();
            VideoInfoPrefs.removeVideo(model.getVid());
            adapter.notifyDataSetChanged();
        }

    }

}
