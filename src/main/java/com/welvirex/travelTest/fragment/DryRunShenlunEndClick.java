/*
 * Forwards clicks to DryRunShenlunFragment.onViewClicked with the clicked view as given. The
 * ButterKnife DebouncingOnClickListener base filters rapid repeat clicks before doClick is
 * reached.
 */
package com.welvirex.travelTest.fragment;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class DryRunShenlunEndClick extends DebouncingOnClickListener {
    final DryRunShenlunFragment_ViewBinding binding;

    final DryRunShenlunFragment fragment;

    DryRunShenlunEndClick(DryRunShenlunFragment_ViewBinding binding, DryRunShenlunFragment fragment) {
        super();
        this.binding=binding;
        this.fragment=fragment;
    }

    @Override
    public void doClick(View view) {
        fragment.onViewClicked(view);
    }
}
