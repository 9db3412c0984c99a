/*
 * Opens the DownLoadMaterial screen from the activity of its owning CaiLiaoDownloadListener
 * whenever a value change arrives, without reading viewId or value.
 */
package com.welvirex.travelTest.activity;

import android.content.Intent;

import com.welvirex.travelTest.utils.ValueChangeListener;

class TestimonialDownLoadCListener extends ValueChangeListener {
    final TestimonialActivity.CaiLiaoDownloadListener owner;

    TestimonialDownLoadCListener(TestimonialActivity.CaiLiaoDownloadListener parent) {
        this.owner = parent;
    }

    @Override
    public void onValueChanged(int viewId, int value) {
        Intent intent = new Intent();
        intent.setClass(owner.activity, DownLoadMaterial.class);
        owner.activity.startActivity(intent);
    }
}
