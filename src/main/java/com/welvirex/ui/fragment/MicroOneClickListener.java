/*
 * Debounced ButterKnife click binding that passes the tapped view to MicroOneFragment.OnClick; the
 * debouncing base ignores rapid repeat taps.
 */
package com.welvirex.ui.fragment;

import android.view.View;

class MicroOneClickListener extends butterknife.internal.DebouncingOnClickListener {
    final MicroOneFragment_ViewBinding binding;
    final MicroOneFragment fragment;

    MicroOneClickListener(MicroOneFragment_ViewBinding binding, MicroOneFragment fragment) {
        this.binding = binding;
        this.fragment = fragment;
    }

    @Override
    public void doClick(View view) {
        fragment.OnClick(view);
    }
}
