/*
 * A click starts the refresh layout's automatic refresh, which then calls the layout's refresh
 * listener.
 */
package com.welvirex.ui.fragment;

import android.view.View;

class CollectTwoRetryListener implements View.OnClickListener {

    final CollectTwoFragment fragment;

    CollectTwoRetryListener(CollectTwoFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onClick(View v) {
        fragment.refreshLayout.autoRefresh();
    }
}
