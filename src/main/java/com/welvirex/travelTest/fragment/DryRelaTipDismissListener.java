package com.welvirex.travelTest.fragment;

import android.view.View;

class DryRelaTipDismissListener implements View.OnClickListener {
    final DryRelaTestFragment fragment;

    DryRelaTipDismissListener(DryRelaTestFragment dryRelaTestFragment) {
        this.fragment = dryRelaTestFragment;
    }

    @Override
    public void onClick(View view) {
        // Hides the mask and then stores false under the first-time key.
        this.fragment.maskLayout.setVisibility(View.GONE);
        this.fragment.prefs.putBoolean("dry_rela_test_isFirst", false);
    }
}
