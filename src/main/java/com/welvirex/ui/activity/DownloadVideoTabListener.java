/*
 * Shows the edit button on every tab except the first, which hides it; reselecting a tab does
 * nothing.
 */
package com.welvirex.ui.activity;

import android.view.View;

import com.flyco.tablayout.listener.OnTabSelectListener;

class DownloadVideoTabListener implements OnTabSelectListener {
    final DownloadVideoActivity activity;

    DownloadVideoTabListener(DownloadVideoActivity activity) { this.activity = activity; }

    @Override
    public void onTabSelect(int position) {
        // Any position other than 0, e.g. 1 or 2, makes the button visible.
        if (position == 0) {
            activity.editButton.setVisibility(View.GONE);
        } else {
            activity.editButton.setVisibility(View.VISIBLE);
        }
    }

    @Override
    public void onTabReselect(int position) {

    }
}
