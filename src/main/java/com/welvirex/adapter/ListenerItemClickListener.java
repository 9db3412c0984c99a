/*
 * Click handler for a ListenerAdapter row that passes the position captured at bind time to the
 * adapter's listener, and does nothing while no listener is set.
 */
package com.welvirex.adapter;

import android.view.View;

class ListenerItemClickListener implements View.OnClickListener {
    final ListenerAdapter adapter;
    final int position;

    ListenerItemClickListener(ListenerAdapter adapter, int position) {
        this.adapter = adapter;
        this.position = position;
    }

    @Override
    public void onClick(View view) {
        if (adapter.listener != null) {
            adapter.listener.onItemClick(position);
        }
    }
}
