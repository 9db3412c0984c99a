/*
 * Handles the confirmation dialog for deleting downloads in DownloadActivity. On confirm it
 * removes every selected entry from the adapter's list and calls remove(true) on its download
 * task. It then resets the selection count, updates the delete button, hides the bottom bar when
 * the list is empty and reloads from the database. Cancel does nothing.
 */
package com.welvirex.travelTest.shenlun.activity.mine;

import android.view.View;

import com.welvirex.travelTest.shenlun.bean.DownloadProgress;
import com.welvirex.travelTest.shenlun.utils.DialogUtils.DialogCallback;

class DownloadDeleteListener implements DialogCallback {
    final DownloadActivity activity;

    DownloadDeleteListener(DownloadActivity downloadActivity) {
        activity = downloadActivity;
    }

    @Override
    public void onCancel() {

    }

    @Override
    public void onConfirm() {
        // iterate backwards so removals keep the remaining indices valid
        int size = activity.adapter.getData().size();
        for (int i = size; i > 0; i--) {
            DownloadProgress progress = activity.adapter.getData().get(i - 1);
            if (progress.isSelect()) {
                activity.adapter.getData().remove(progress);
                progress.getDownloadTask().remove(true);
                activity.selectedCount--;
            }
        }
        // Reset to 0 whatever the decrements above left.
        activity.selectedCount = 0;
        activity.updateDeleteButton(activity.selectedCount);
        if (activity.adapter.getData().size() == 0)
            activity.llCacheBottom.setVisibility(View.GONE);
        activity.adapter.reloadFromDatabase();
    }
}
