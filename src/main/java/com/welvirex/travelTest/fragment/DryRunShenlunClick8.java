package com.welvirex.travelTest.fragment;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

/**
 * Passes a debounced click to the fragment's single onViewClicked, which decides the action from
 * the clicked view.
 */
class DryRunShenlunClick8 extends DebouncingOnClickListener {
    final DryRunShenlunFragment_ViewBinding binding;

    final DryRunShenlunFragment fragment;

    DryRunShenlunClick8(DryRunShenlunFragment_ViewBinding binding, DryRunShenlunFragment fragment) {
        super();
        this.binding=binding;
        this.fragment=fragment;
    }

    @Override
    public void doClick(View view) {
        fragment.onViewClicked(view);
    }
}
