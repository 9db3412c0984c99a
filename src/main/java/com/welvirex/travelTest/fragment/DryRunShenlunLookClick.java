/*
 * Click listener holding the view binding and fragment. Every click that survives
 * DebouncingOnClickListener's repeat filtering goes to DryRunShenlunFragment.onViewClicked with
 * the view unchanged.
 */
package com.welvirex.travelTest.fragment;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class DryRunShenlunLookClick extends DebouncingOnClickListener {
    final DryRunShenlunFragment_ViewBinding binding;

    final DryRunShenlunFragment fragment;

    DryRunShenlunLookClick(DryRunShenlunFragment_ViewBinding binding, DryRunShenlunFragment fragment) {
        super();
        this.binding=binding;
        this.fragment=fragment;
    }

    @Override
    public void doClick(View view) {
        fragment.onViewClicked(view);
    }
}
