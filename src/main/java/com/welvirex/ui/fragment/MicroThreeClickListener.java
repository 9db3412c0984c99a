/*
 * Debounced ButterKnife click binding that passes the tapped view to MicroThreeFragment.OnClick;
 * the debouncing base ignores rapid repeat taps.
 */
package com.welvirex.ui.fragment;

import android.view.View;

class MicroThreeClickListener extends butterknife.internal.DebouncingOnClickListener {
    final MicroThreeFragment_ViewBinding binding;
    final MicroThreeFragment fragment;

    MicroThreeClickListener(MicroThreeFragment_ViewBinding binding, MicroThreeFragment fragment) {
        this.binding = binding;
        this.fragment = fragment;
    }

    @Override
    public void doClick(View view) {
        fragment.OnClick(view);
    }
}
