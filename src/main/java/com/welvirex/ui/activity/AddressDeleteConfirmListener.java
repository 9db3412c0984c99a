/*
 * Dialog listener for delete confirmation. Only the view id R.id.confirm deletes, and it deletes
 * the address at the position captured when the dialog was built.
 */
package com.welvirex.ui.activity;

import com.welvirex.R;
import com.welvirex.travelTest.utils.ValueChangeListener;

class AddressDeleteConfirmListener extends ValueChangeListener {
    final AddressItemActionListener parent;
    final int position;

    AddressDeleteConfirmListener(AddressItemActionListener parent, int position) {
        this.parent = parent;
        this.position = position;
    }

    @Override
    public void onValueChanged(int viewId, int value) {
        super.onValueChanged(viewId, value);
        if (viewId == R.id.confirm) {
            // Passing false selects the delete path; onSetDefault in AddressItemActionListener
            // passes true instead.
            parent.activity.deleteOrSetDefault(position, false);
        }
    }
}
