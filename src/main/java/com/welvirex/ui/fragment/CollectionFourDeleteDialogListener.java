/*
 * When the confirmation dialog reports R.id.concel, posts an unfavorite request for the news item
 * at the captured position and stores its id in fragment.count.
 */
package com.welvirex.ui.fragment;

import com.welvirex.R;
import com.welvirex.constants.AppConfig;
import com.welvirex.network.HttpClient;
import com.welvirex.travelTest.utils.ValueChangeListener;
import com.welvirex.utils.RequestBodies;

import okhttp3.RequestBody;

class CollectionFourDeleteDialogListener extends ValueChangeListener {
    final CollectionFourAdapterListener owner;
    final int position;

    CollectionFourDeleteDialogListener(CollectionFourAdapterListener owner, int position) {
        this.owner = owner;
        this.position = position;
    }

    @Override
    public void onValueChanged(int resId, int value) {
        super.onValueChanged(resId, value);
        if (resId == R.id.concel) {
            String url = AppConfig.BASE_URL + "app/favorite/un";
            // A null newsList stops before any request is built.
            if (owner.fragment.newsList == null) return;
            owner.fragment.count = owner.fragment.newsList.get(position).getId();
            // The body carries type 4 and the news id; CollectionFourDeleteCallback removes the
            // row on success.
            RequestBody body = RequestBodies.typeEntityBody(4, owner.fragment.count);
            HttpClient.getInstance().post(url, new CollectionFourDeleteCallback(this), body);
        }
    }
}
