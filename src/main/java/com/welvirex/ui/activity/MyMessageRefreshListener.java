/*
 * On swipe refresh, resets page to 1 and reloads it. MyMessageCallback then clears messages
 * because its page is 1.
 */
package com.welvirex.ui.activity;

import android.support.v4.widget.SwipeRefreshLayout;

class MyMessageRefreshListener implements SwipeRefreshLayout.OnRefreshListener {
    final MyMessageActivity activity;

    MyMessageRefreshListener(MyMessageActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onRefresh() {
        activity.page = 1;
        activity.loadMessages(activity.page);
    }
}
