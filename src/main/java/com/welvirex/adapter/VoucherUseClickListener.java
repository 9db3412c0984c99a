/*
 * Click handler for unused vouchers in VoucherListAdapter. It passes the view and the row's
 * bind-time position to the adapter's listener, which must already be set.
 */
package com.welvirex.adapter;

import android.view.View;

class VoucherUseClickListener implements View.OnClickListener {
    int position;
    VoucherListAdapter adapter;

    VoucherUseClickListener(VoucherListAdapter adapter, int position) {
        this.adapter = adapter;
        this.position = position;
    }

    @Override
    public void onClick(View view) {
        adapter.listener.onItemClick(view, position);
    }
}
