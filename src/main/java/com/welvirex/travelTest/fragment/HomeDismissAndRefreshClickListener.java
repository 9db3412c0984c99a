/*
 * Click handler that closes the home fragment's guide popup and then opens its more popup, in that
 * order.
 */
package com.welvirex.travelTest.fragment;

import android.view.View;

class HomeDismissAndRefreshClickListener implements View.OnClickListener {
    final HomeFragment fragment;

    HomeDismissAndRefreshClickListener(HomeFragment homeFragment) {
        this.fragment = homeFragment;
    }

    @Override
    public void onClick(View v) {
        fragment.guidePopup.dismiss();
        fragment.showMorePopup();
    }
}
