/*
 * Opens the collection screen from the more popup. A user whose stored token is empty is sent to
 * LoginActivity instead.
 */
package com.welvirex.travelTest.fragment;

import android.content.Intent;
import android.text.TextUtils;
import android.view.View;

import com.welvirex.LwgkApplication;
import com.welvirex.session.AppPreferences;
import com.welvirex.travelTest.activity.MyCollectionActivity;
import com.welvirex.ui.activity.LoginActivity;

class TravelTestOpenCollectionClick implements View.OnClickListener {

    final TravelTestFragment fragment;

    TravelTestOpenCollectionClick(TravelTestFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onClick(View view) {
        // An empty token counts as logged out. The login path returns early, so in that case the
        // popup is not dismissed.
        if (TextUtils.equals(new AppPreferences(LwgkApplication.appContext).getToken(), "")) {
            fragment.getContext().startActivity(new Intent(fragment.getContext(), LoginActivity.class));
            return;
        }
        // The popup closes only after navigateTo has been called.
        fragment.navigateTo(MyCollectionActivity.class);
        fragment.morePopup.dismiss();
    }
}
