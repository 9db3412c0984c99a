package com.welvirex.travelTest.activity;

import android.content.Context;
import android.support.v7.widget.LinearLayoutManager;

/**
 * Vertical list manager for the downloading materials list of DownLoadMaterial. The list does not scroll on its own; the
 * page around it scrolls.
 */
class MaterialLoadingLayoutManager extends LinearLayoutManager {
    final DownLoadMaterial activity;

    MaterialLoadingLayoutManager(DownLoadMaterial activity, Context context) {
        super(context);
        this.activity = activity;
    }

    @Override
    public boolean canScrollVertically() {
        return false;
    }
}
