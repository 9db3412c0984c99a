/*
 * Reads the adapter's childClickListener when the click happens, so a listener set after binding
 * is still called. It is given onItemChildClick with the row position fixed at construction.
 */
package com.welvirex.travelTest.adapter;

import android.view.View;

class DownloadPauseClickListener implements View.OnClickListener {
    final int position;
    final DownLoadingFragmentAdapter adapter;

    DownloadPauseClickListener(DownLoadingFragmentAdapter adapter, int position) {
        this.adapter = adapter;
        this.position = position;
    }

    @Override
    public void onClick(View v) {
        if (this.adapter.childClickListener != null) {
            this.adapter.childClickListener.onItemChildClick(position);
        }
    }
}
