/*
 * Click handler that, while the AddressListAdapter's address list is non-empty, passes its
 * construction-time position to the listener's onSetDefault.
 */
package com.welvirex.adapter;

import android.view.View;

class CollectionEditClickListener implements View.OnClickListener {
    AddressListAdapter holder;
    int position;

    CollectionEditClickListener(AddressListAdapter holder, int position) {
        this.holder = holder;
        this.position = position;
    }

    @Override
    public void onClick(View v) {
        if (holder.addresses.size() > 0) {
            holder.listener.onSetDefault(position);
        }
    }
}
