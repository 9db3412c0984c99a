/*
 * Click handler that starts the refresh layout's automatic refresh with zero delay, as if the user
 * had pulled to refresh.
 */
package com.welvirex.travelTest.activity;

import android.view.View;

class MyNewMessageScrollTopClickListener implements View.OnClickListener {

    final MyNewMessageActivity activity;

    MyNewMessageScrollTopClickListener(MyNewMessageActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        activity.refreshLayout.autoRefresh(0);
    }
}
