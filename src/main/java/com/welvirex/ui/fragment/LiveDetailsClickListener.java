/*
 * Click handler that asks LiveDetailsFragment to redraw its views through refreshViews.
 */
package com.welvirex.ui.fragment;

import android.view.View;

class LiveDetailsClickListener implements View.OnClickListener {
    final LiveDetailsFragment fragment;

    LiveDetailsClickListener(LiveDetailsFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onClick(View v) {
        fragment.refreshViews();
    }
}
