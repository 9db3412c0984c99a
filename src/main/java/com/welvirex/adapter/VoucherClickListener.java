/*
 * Click handler that VoucherAdapter sets on unused vouchers. It forwards the view and the
 * bind-time position to the adapter's listener, which must already be set.
 */
package com.welvirex.adapter;

import android.view.View;

class VoucherClickListener implements View.OnClickListener {
    int position;
    VoucherAdapter adapter;

    VoucherClickListener(VoucherAdapter adapter, int position) {
        this.adapter = adapter;
        this.position = position;
    }

    @Override
    public void onClick(View view) {
        adapter.listener.onItemClick(view, position);
    }
}
