/*
 * Click listener whose doClick calls DryRunShenlunFragment.onViewClicked with the clicked view.
 * ButterKnife's DebouncingOnClickListener drops rapid repeat clicks before that call happens.
 */
package com.welvirex.travelTest.fragment;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class DryRunShenlunStartClick extends DebouncingOnClickListener {
    final DryRunShenlunFragment_ViewBinding binding;

    final DryRunShenlunFragment fragment;

    DryRunShenlunStartClick(DryRunShenlunFragment_ViewBinding binding, DryRunShenlunFragment fragment) {
        super();
        this.binding=binding;
        this.fragment=fragment;
    }

    @Override
    public void doClick(View view) {
        fragment.onViewClicked(view);
    }
}
