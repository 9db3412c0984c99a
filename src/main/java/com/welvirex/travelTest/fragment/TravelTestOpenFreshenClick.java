/*
 * Opens FreshenProblemActivity through navigateTo, then dismisses the more popup. Unlike
 * collection and download, it does not check the login token.
 */
package com.welvirex.travelTest.fragment;

import android.view.View;

import com.welvirex.travelTest.activity.FreshenProblemActivity;

class TravelTestOpenFreshenClick implements View.OnClickListener {

    final TravelTestFragment fragment;

    TravelTestOpenFreshenClick(TravelTestFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onClick(View view) {
        //进入刷新试题
        fragment.navigateTo(FreshenProblemActivity.class);
        fragment.morePopup.dismiss();
    }
}
