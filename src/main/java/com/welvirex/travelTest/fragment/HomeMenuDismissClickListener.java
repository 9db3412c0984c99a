/*
 * Click handler that closes the home fragment's more popup, which must already be set because no
 * null check is made.
 */
package com.welvirex.travelTest.fragment;

import android.view.View;

class HomeMenuDismissClickListener implements View.OnClickListener{
    final HomeFragment fragment;

    HomeMenuDismissClickListener(HomeFragment homeFragment) {
        this.fragment = homeFragment;
    }

    @Override
    public void onClick(View v) {
        fragment.morePopup.dismiss();
    }
}
