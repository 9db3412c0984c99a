/*
 * Back-button handler that closes the face-to-face course screen by finishing its activity.
 */
package com.welvirex.ui.activity;

import android.view.View;

class FaceToFaceBackClickListener implements View.OnClickListener {
    final FacetoFaceActivity activity;

    FaceToFaceBackClickListener(FacetoFaceActivity activity) { this.activity = activity; }

    @Override
    public void onClick(View v) {
        activity.finish();
    }
}
