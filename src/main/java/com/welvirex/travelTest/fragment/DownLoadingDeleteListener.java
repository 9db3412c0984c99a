/*
 * Removes the checked entries in DownLoadingFragmentNew when the delete control is clicked, then
 * reloads the list and leaves edit mode.
 */
package com.welvirex.travelTest.fragment;

import android.view.View;

import com.welvirex.common.database.VideoInfoPrefs;

import java.util.List;

class DownLoadingDeleteListener implements View.OnClickListener {
    final DownLoadingFragmentNew fragment;

    DownLoadingDeleteListener(DownLoadingFragmentNew downLoadingFragmentNew) {
        this.fragment = downLoadingFragmentNew;
    }

    @Override
    public void onClick(View view) {
        // The saved video list is read once, before the loop starts.
        List<String> videoList = VideoInfoPrefs.getVideoList();
        for (int i = 0; i < this.fragment.items.size(); i++) {
            if (this.fragment.items.get(i).isPressed()) {
                String vid = this.fragment.items.get(i).getVid();
                // Only video ids already in the saved list are removed. The download task is
                // deleted only if VideoInfoPrefs then reports the id as not saved.
                if (videoList.size() != 0 && videoList.contains(vid)) {
                    VideoInfoPrefs.removeVideo(vid);
                    if (VideoInfoPrefs.isNotSaved(vid)) {
                        // The loop changes only the preferences and the download manager, never
                        // the items list, so index i stays valid until loadDownloads runs.
                        this.fragment.downloadManager.deleteTask(this.fragment.items.get(i).getTask());
                    }
                }
            }
        }
        // Reloads the list and leaves edit mode, which hides the bottom bar.
        this.fragment.loadDownloads();
        this.fragment.editing = false;
        this.fragment.bottomLayout.setVisibility(View.GONE);
    }
}
