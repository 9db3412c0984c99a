/*
 * Receives download events for ClassDetailsActivity. Start, progress and pause events are ignored,
 * while errors and deletions show a toast. A finished download opens a two-button dialog whose
 * choice goes to ClassDetailsDownloadFinishDialogListener, which reads the activity field from
 * this object.
 */
package com.welvirex.ui.activity;

import com.baijiahulian.common.networkv2.HttpException;
import com.baijiayun.download.DownloadListener;
import com.baijiayun.download.DownloadTask;
import com.welvirex.R;
import com.welvirex.utils.Dialogs;
import com.welvirex.utils.ToastUtils;

class ClassDetailsDownloadListener implements DownloadListener {
    final ClassDetailsActivity activity;

    ClassDetailsDownloadListener(ClassDetailsActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onStarted(DownloadTask task) {
    }

    @Override
    public void onProgress(DownloadTask task) {
    }

    @Override
    public void onPaused(DownloadTask task) {
    }

    @Override
    public void onError(DownloadTask task, HttpException exception) {
        // The toast shows the exception's message exactly as given.
        ToastUtils.showToastText(exception.getMessage());
    }

    @Override
    public void onFinish(DownloadTask task) {
        // A dialog can't be shown on an activity that is finishing, so the event is dropped once
        // the user has left the screen.
        if (activity.isFinishing()) {
            return;
        }
        Dialogs.showTwoButtonDialog(
                activity,
                activity.getString(R.string.download_desc),
                activity.getString(R.string.download_ok),
                activity.getString(R.string.download_look),
                new ClassDetailsDownloadFinishDialogListener(this)).show();
    }

    @Override
    public void onDeleted(DownloadTask task) {
        ToastUtils.showToastText("\u5220\u9664\u6210\u529f");
    }
}
