/*
 * Runs when a button in the delete-confirmation dialog is pressed, and posts a removal of the
 * long-pressed favorite to the un endpoint.
 */
package com.welvirex.ui.fragment;

import com.welvirex.R;
import com.welvirex.constants.AppConfig;
import com.welvirex.network.HttpClient;
import com.welvirex.travelTest.utils.ValueChangeListener;
import com.welvirex.utils.RequestBodies;

import okhttp3.RequestBody;

class CollectFourDeleteConfirmListener extends ValueChangeListener {
    final CollectFourItemLongClickListener outer;
    final int position;

    CollectFourDeleteConfirmListener(CollectFourItemLongClickListener outer, int position) {
        this.outer = outer;
        this.position = position;
    }

    @Override
    public void onValueChanged(int viewId, int value) {
        super.onValueChanged(viewId, value);

        // Only a press reported with the concel id sends the request; any other view id does
        // nothing beyond the superclass call.
        if (viewId == R.id.concel) {
            String parent = AppConfig.BASE_URL + "app/favorite/un";
            // A null list skips the request silently; position was captured when the dialog
            // opened.
            if (outer.fragment.items != null) {
                // The item's id, not its list position, is stored in selectedPosition and sent as
                // the entity, with 4 as the first argument here against 1 in the one-fragment
                // listener.
                outer.selectedPosition = outer.fragment.items.get(position).getId();
                RequestBody body = RequestBodies.typeEntityBody(4, outer.selectedPosition);
                HttpClient.getInstance().post(parent, new CollectFourDeleteCallback(this), body);
            }
        }
    }
}
