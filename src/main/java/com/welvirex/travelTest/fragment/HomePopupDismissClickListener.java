/*
 * Click handler that closes the home fragment's switch popup, which must already be set because no
 * null check is made.
 */
package com.welvirex.travelTest.fragment;

import android.view.View;

class HomePopupDismissClickListener implements View.OnClickListener {
    final HomeFragment fragment;

    HomePopupDismissClickListener(HomeFragment homeFragment) {
        this.fragment = homeFragment;
    }


    @Override
    public void onClick(View v) {
        fragment.switchPopup.dismiss();
    }
}
