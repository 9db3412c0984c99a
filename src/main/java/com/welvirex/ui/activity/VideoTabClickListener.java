/*
 * Tapping the tab starts the refresh layout's automatic refresh with a delay of 0.
 */
package com.welvirex.ui.activity;

import android.view.View;

class VideoTabClickListener implements View.OnClickListener {
    final VideoActivity activity;

    VideoTabClickListener(VideoActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        activity.refreshLayout.autoRefresh(0);
    }
}
