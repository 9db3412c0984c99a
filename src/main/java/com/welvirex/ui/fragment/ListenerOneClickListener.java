/*
 * Click binding for ListenerOneFragment: doClick forwards the view to the fragment's OnClick.
 * Clicks reach it only after the ButterKnife debouncing base has filtered out rapid repeats.
 */
package com.welvirex.ui.fragment;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class ListenerOneClickListener extends DebouncingOnClickListener {
    final ListenerOneFragment_ViewBinding binding;
    final ListenerOneFragment fragment;

    ListenerOneClickListener(
            ListenerOneFragment_ViewBinding binding, ListenerOneFragment fragment) {
        this.binding = binding;
        this.fragment = fragment;
    }

    @Override
    public void doClick(View v) {
        fragment.OnClick(v);
    }
}
