/*
 * Click listener built with the view binding and its fragment. It hands each click that
 * DebouncingOnClickListener lets through to DryRunShenlunFragment.onViewClicked, passing the
 * clicked view unchanged.
 */
package com.welvirex.travelTest.fragment;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class DryRunShenlunClassBuyLayoutClick extends DebouncingOnClickListener {
    final DryRunShenlunFragment_ViewBinding binding;
    final DryRunShenlunFragment fragment;
    DryRunShenlunClassBuyLayoutClick(DryRunShenlunFragment_ViewBinding binding, DryRunShenlunFragment fragment) {
        super();
        this.binding=binding;
        this.fragment=fragment;
    }

    @Override
    public void doClick(View view) {
        fragment.onViewClicked(view);
    }
}
