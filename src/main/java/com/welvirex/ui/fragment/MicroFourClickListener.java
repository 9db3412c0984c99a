/*
 * Debounced ButterKnife click binding that passes the tapped view to MicroFourFragment.OnClick;
 * the debouncing base ignores rapid repeat taps.
 */
package com.welvirex.ui.fragment;

import android.view.View;

class MicroFourClickListener extends butterknife.internal.DebouncingOnClickListener {
    final MicroFourFragment_ViewBinding binding;
    final MicroFourFragment fragment;

    MicroFourClickListener(MicroFourFragment_ViewBinding binding, MicroFourFragment fragment) {
        this.binding = binding;
        this.fragment = fragment;
    }

    @Override
    public void doClick(View view) {
        fragment.OnClick(view);
    }
}
