/*
 * Closes the DownLoadExami activity by finishing it when the back view is clicked.
 */
package com.welvirex.travelTest.activity;

import android.view.View;

//返回
class ExamiBackClickListener implements View.OnClickListener {
    final DownLoadExami activity;

    ExamiBackClickListener(DownLoadExami exami) {
        activity = exami;
    }

    @Override
    public void onClick(View v) {
        activity.finish();
    }
}
