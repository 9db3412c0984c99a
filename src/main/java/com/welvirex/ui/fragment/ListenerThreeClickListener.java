/*
 * Click binding for ListenerThreeFragment: doClick hands the clicked view to the fragment's
 * OnClick. The ButterKnife debouncing base filters out rapid repeat clicks before doClick runs.
 */
package com.welvirex.ui.fragment;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class ListenerThreeClickListener extends DebouncingOnClickListener {
    final ListenerThreeFragment_ViewBinding binding;
    final ListenerThreeFragment fragment;

    ListenerThreeClickListener(
            ListenerThreeFragment_ViewBinding binding, ListenerThreeFragment fragment) {
        this.binding = binding;
        this.fragment = fragment;
    }

    @Override
    public void doClick(View v) {
        fragment.OnClick(v);
    }
}
