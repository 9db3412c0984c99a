/*
 * Debounced ButterKnife click binding that passes the tapped view to MicroTwoFragment.OnClick; the
 * debouncing base ignores rapid repeat taps.
 */
package com.welvirex.ui.fragment;

import android.view.View;

class MicroTwoClickListener extends butterknife.internal.DebouncingOnClickListener {
    final MicroTwoFragment_ViewBinding binding;
    final MicroTwoFragment fragment;

    MicroTwoClickListener(MicroTwoFragment_ViewBinding binding, MicroTwoFragment fragment) {
        this.binding = binding;
        this.fragment = fragment;
    }

    @Override
    public void doClick(View view) {
        fragment.OnClick(view);
    }
}
