/*
 * Opens ErrorSummaryActivity through the fragment's navigateTo and then closes the more popup. No
 * login token is checked first.
 */
package com.welvirex.travelTest.fragment;

import android.view.View;

import com.welvirex.travelTest.activity.ErrorSummaryActivity;

class TravelTestOpenErrorSummaryClick implements View.OnClickListener {

    final TravelTestFragment fragment;

    TravelTestOpenErrorSummaryClick(TravelTestFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onClick(View view) {
        //进入错题总结
        fragment.navigateTo(ErrorSummaryActivity.class);
        fragment.morePopup.dismiss();
    }
}
