/*
 * Closes the DownLoadMaterial screen by calling finish on it when the attached view is clicked.
 */
package com.welvirex.travelTest.activity;

import android.view.View;

class FinishClickListener implements View.OnClickListener {
    final DownLoadMaterial material;

    FinishClickListener(DownLoadMaterial downLoadMaterial) {
        this.material = downLoadMaterial;
    }

    @Override
    public void onClick(View view) {
        this.material.finish();
    }
}
