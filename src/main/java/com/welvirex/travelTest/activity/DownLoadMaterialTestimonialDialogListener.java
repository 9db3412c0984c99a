/*
 * Opens the DownLoadMaterial screen from the TestimonialActionCallback's activity on any value
 * change, without reading viewId or value. It is attached to the already-downloaded dialog in the
 * ZiLiao download branch.
 */
package com.welvirex.travelTest.activity;

import android.content.Intent;

import com.welvirex.travelTest.utils.ValueChangeListener;

class DownLoadMaterialTestimonialDialogListener extends ValueChangeListener {
    final TestimonialActionCallback actionCallback;

    DownLoadMaterialTestimonialDialogListener(TestimonialActionCallback parent) {
        this.actionCallback = parent;
    }

    @Override
    public void onValueChanged(int viewId, int value) {
        Intent intent = new Intent();
        intent.setClass(actionCallback.activity, DownLoadMaterial.class);
        actionCallback.activity.startActivity(intent);
    }
}
