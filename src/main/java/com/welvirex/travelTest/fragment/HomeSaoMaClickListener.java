/*
 * Click handler that opens SaoMaActivity from the home fragment, but only while the fragment is
 * attached and its activity is not finishing.
 */
package com.welvirex.travelTest.fragment;

import android.content.Intent;
import android.view.View;

import com.welvirex.travelTest.activity.SaoMaActivity;

class HomeSaoMaClickListener implements View.OnClickListener {

    final HomeFragment fragment;

    HomeSaoMaClickListener(HomeFragment homeFragment) {
        this.fragment = homeFragment;
    }

    @Override
    public void onClick(View v) {
        // isAdded is checked first, so getActivity is only read once the fragment is attached.
        if (fragment.isAdded() && !fragment.getActivity().isFinishing()) {
            fragment.startActivity(new Intent(fragment.getContext(), SaoMaActivity.class));
        }
    }
}
