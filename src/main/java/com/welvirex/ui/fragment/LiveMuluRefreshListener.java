/*
 * Refresh button for LiveMuluFragment that calls the fragment's onResume directly, rerunning its
 * resume work outside the lifecycle.
 */
package com.welvirex.ui.fragment;

import android.view.View;

class LiveMuluRefreshListener implements View.OnClickListener {
    final LiveMuluFragment fragment;

    LiveMuluRefreshListener(LiveMuluFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onClick(View v) {
        fragment.onResume();
    }
}
