/*
 * Routes clicks on its bound view to DownloadActivity.onViewClicked, after ButterKnife's
 * DebouncingOnClickListener has dropped rapid repeat clicks.
 */
package com.welvirex.travelTest.shenlun.activity.mine;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class DownloadClickListener4 extends DebouncingOnClickListener {
    final DownloadActivity_ViewBinding binding;

    final DownloadActivity activity;

    DownloadClickListener4(DownloadActivity_ViewBinding binding, DownloadActivity activity) {
        this.binding = binding;
        this.activity = activity;
    }

    /**
     * Reached only for clicks the debouncing base class accepts.
     */
    @Override
    public void doClick(View view) {
        activity.onViewClicked(view);
    }
}
