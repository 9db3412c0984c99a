/*
 * On click, starts the list's refresh at once with no delay, letting the refresh layout run its
 * normal refresh path.
 */
package com.welvirex.ui.activity;

import android.view.View;

class TabSelectClickListener implements View.OnClickListener {
    final HighScoreDataActivity activity;
    TabSelectClickListener(HighScoreDataActivity activity) {
        this.activity = activity;
    }
    @Override
    public void onClick(View v) {
        activity.refreshLayout.autoRefresh(0);
    }
}
