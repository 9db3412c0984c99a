/*
 * When the confirmation dialog reports R.id.concel, posts an unfavorite request for the
 * micro-course at the captured position and stores its id in fragment.lastCount.
 */
package com.welvirex.ui.fragment;

import com.welvirex.R;
import com.welvirex.constants.AppConfig;
import com.welvirex.network.HttpClient;
import com.welvirex.travelTest.utils.ValueChangeListener;
import com.welvirex.utils.RequestBodies;

import okhttp3.RequestBody;

class CollectionOneDeleteDialogListener extends ValueChangeListener {
    final CollectionOneAdapterListener owner;
    final int position;

    CollectionOneDeleteDialogListener(CollectionOneAdapterListener owner, int position) {
        this.owner = owner;
        this.position = position;
    }

    @Override
    public void onValueChanged(int resId, int value) {
        super.onValueChanged(resId, value);
        if (resId == R.id.concel) {
            String url = AppConfig.BASE_URL + "app/favorite/un";
            // A null microCourseList stops before any request is built.
            if (owner.fragment.microCourseList == null) return;
            owner.fragment.lastCount = owner.fragment.microCourseList.get(position).getId();
            // The body carries type 1 and the course id; CollectionOneDeleteCallback removes the
            // row when the server replies "200".
            RequestBody body = RequestBodies.typeEntityBody(1, owner.fragment.lastCount);
            HttpClient.getInstance().post(url, new CollectionOneDeleteCallback(this), body);
        }
    }
}
