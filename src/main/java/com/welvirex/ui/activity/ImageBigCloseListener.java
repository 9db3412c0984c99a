/*
 * Click listener that closes ImageBigActivity by calling finish on it.
 */
package com.welvirex.ui.activity;

import android.view.View;

class ImageBigCloseListener implements View.OnClickListener {

    final ImageBigActivity activity;

    ImageBigCloseListener(ImageBigActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        activity.finish();
    }
}
