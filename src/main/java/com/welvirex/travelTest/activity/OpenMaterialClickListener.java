/*
 * Opens the material download screen by passing DownLoadMaterial to DownloadNewActivity.navigateTo
 * when the attached view is clicked.
 */
package com.welvirex.travelTest.activity;

import android.view.View;

class OpenMaterialClickListener implements View.OnClickListener {
     final DownloadNewActivity activity;

    OpenMaterialClickListener(DownloadNewActivity downloadNewActivity) {
        this.activity = downloadNewActivity;
    }

    @Override
    public void onClick(View view) {
        this.activity.navigateTo(DownLoadMaterial.class);
    }
}
