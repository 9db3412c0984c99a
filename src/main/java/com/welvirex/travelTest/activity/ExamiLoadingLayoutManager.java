package com.welvirex.travelTest.activity;

import android.content.Context;
import android.support.v7.widget.LinearLayoutManager;

/**
 * Vertical list manager for the downloading papers list of DownLoadExami. The list does not scroll on its own; the
 * page around it scrolls.
 */
class ExamiLoadingLayoutManager extends LinearLayoutManager {
    final DownLoadExami activity;

    ExamiLoadingLayoutManager(DownLoadExami activity, Context context) {
        super(context);
        this.activity = activity;
    }

    @Override
    public boolean canScrollVertically() {
        return false;
    }
}
