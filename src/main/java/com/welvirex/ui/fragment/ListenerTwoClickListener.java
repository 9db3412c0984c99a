/*
 * Click binding for ListenerTwoFragment: doClick sends the clicked view to the fragment's OnClick.
 * The ButterKnife debouncing base drops rapid repeat clicks before doClick runs.
 */
package com.welvirex.ui.fragment;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class ListenerTwoClickListener extends DebouncingOnClickListener {
    final ListenerTwoFragment_ViewBinding binding;
    final ListenerTwoFragment fragment;

    ListenerTwoClickListener(
            ListenerTwoFragment_ViewBinding binding, ListenerTwoFragment fragment) {
        this.binding = binding;
        this.fragment = fragment;
    }

    @Override
    public void doClick(View v) {
        fragment.OnClick(v);
    }
}
