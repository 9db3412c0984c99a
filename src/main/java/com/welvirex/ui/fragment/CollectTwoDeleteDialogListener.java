/*
 * Receives the delete-confirmation dialog's result for one row. When the dialog reports
 * R.id.concel, it posts an unfavorite request for that row's item and keeps the item id in the
 * owner's collectId.
 */
package com.welvirex.ui.fragment;

import com.welvirex.R;
import com.welvirex.constants.AppConfig;
import com.welvirex.network.HttpClient;
import com.welvirex.travelTest.utils.ValueChangeListener;
import com.welvirex.utils.RequestBodies;

import okhttp3.RequestBody;

class CollectTwoDeleteDialogListener extends ValueChangeListener {
    final CollectTwoItemLongClickListener owner;
    final int position;

    CollectTwoDeleteDialogListener(CollectTwoItemLongClickListener owner, int position) {
        this.owner = owner;
        this.position = position;
    }

    @Override
    public void onValueChanged(int resId, int value) {
        super.onValueChanged(resId, value);
        if (resId == R.id.concel) {
            String url = AppConfig.BASE_URL + "app/favorite/un";
            // Nothing is sent if items is null; position was fixed when the dialog was built.
            if (owner.fragment.items == null) return;
            owner.collectId = owner.fragment.items.get(position).getId();
            // The body carries type 2 and the item id; CollectTwoDeleteCallback then reloads page
            // 1.
            RequestBody rb = RequestBodies.typeEntityBody(2, owner.collectId);
            HttpClient.getInstance().post(url, new CollectTwoDeleteCallback(this), rb);
        }
    }
}
