/*
 * Forwards a click on the play control to the adapter's itemChildClickListener, read at click
 * time, with the bound position. A null listener makes the click a no-op.
 */
package com.welvirex.travelTest.adapter;

import android.view.View;

class MaterialPlayClickListener implements View.OnClickListener {
    final int position;
    final DownLoadIngMaterialAdapter adapter;

    MaterialPlayClickListener(DownLoadIngMaterialAdapter adapter, int position) {
        this.adapter = adapter;
        this.position = position;
    }

    @Override
    public void onClick(View v) {
        if (this.adapter.itemChildClickListener != null) {
            this.adapter.itemChildClickListener.onItemChildClick(position);
        }
    }
}
