/*
 * Opens the DownLoadMaterial screen from the activity of its owning ZiLiaoDownloadListener on any
 * value change, without reading viewId or value.
 */
package com.welvirex.travelTest.activity;

import android.content.Intent;

import com.welvirex.travelTest.utils.ValueChangeListener;

class TestimonialDownLoadBListener extends ValueChangeListener {
    final TestimonialActivity.ZiLiaoDownloadListener owner;

    TestimonialDownLoadBListener(TestimonialActivity.ZiLiaoDownloadListener parent) {
        this.owner = parent;
    }

    @Override
    public void onValueChanged(int viewId, int value) {
        Intent intent = new Intent();
        intent.setClass(owner.activity, DownLoadMaterial.class);
        owner.activity.startActivity(intent);
    }
}
