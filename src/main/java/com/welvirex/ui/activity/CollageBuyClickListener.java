/*
 * Click handler that requests the pay screen with flag true, type 0 and externalNo 0, the same
 * call CollageAloneClickListener makes.
 */
package com.welvirex.ui.activity;

import android.view.View;

class CollageBuyClickListener implements View.OnClickListener {
    final FacetoFaceActivity activity;

    CollageBuyClickListener(FacetoFaceActivity activity) { this.activity = activity; }

    @Override
    public void onClick(View v) {
        activity.requestPayActivity(true, 0, 0);
    }
}
