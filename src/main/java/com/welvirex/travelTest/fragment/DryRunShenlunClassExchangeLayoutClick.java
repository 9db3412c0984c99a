/*
 * Forwards a debounced click from a view bound in DryRunShenlunFragment_ViewBinding to
 * DryRunShenlunFragment.onViewClicked, handing over the view that was clicked.
 */
package com.welvirex.travelTest.fragment;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class DryRunShenlunClassExchangeLayoutClick extends DebouncingOnClickListener {
    final DryRunShenlunFragment fragment;
    final DryRunShenlunFragment_ViewBinding binding;
    DryRunShenlunClassExchangeLayoutClick(DryRunShenlunFragment_ViewBinding binding, DryRunShenlunFragment fragment) {
        super();
        this.binding=binding;
        this.fragment=fragment;
    }

    @Override
    public void doClick(View view) {
        // DebouncingOnClickListener lets only the first of several rapid taps through.
        fragment.onViewClicked(view);
    }
}
