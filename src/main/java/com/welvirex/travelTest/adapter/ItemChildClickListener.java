/*
 * Forwards a click on a row's child view to the adapter's child click listener with the position
 * captured at construction, and does nothing when no listener is set.
 */
package com.welvirex.travelTest.adapter;

import android.view.View;

class ItemChildClickListener implements View.OnClickListener {
    final DownLoadingItmAdapter adapter;
    final int position;

    ItemChildClickListener(DownLoadingItmAdapter adapter, int position) {
        this.adapter = adapter;
        this.position = position;
    }

    @Override
    public void onClick(View v) {
        if (adapter.childClickListener != null)
            adapter.childClickListener.onItemChildClick(position);
    }
}
