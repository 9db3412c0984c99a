/*
 * Forwards a click to DryRunShenlunFragment.onViewClicked, passing the clicked view as received.
 * The DebouncingOnClickListener base from ButterKnife filters out rapid repeat clicks first.
 */
package com.welvirex.travelTest.fragment;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class DryRunShenlunSignUpClick extends DebouncingOnClickListener {
    final DryRunShenlunFragment_ViewBinding binding;
    final DryRunShenlunFragment fragment;
    DryRunShenlunSignUpClick(DryRunShenlunFragment_ViewBinding binding, DryRunShenlunFragment fragment) {
        super();
        this.binding=binding;
        this.fragment=fragment;
    }

    @Override
    public void doClick(View view) {
        fragment.onViewClicked(view);
    }
}
