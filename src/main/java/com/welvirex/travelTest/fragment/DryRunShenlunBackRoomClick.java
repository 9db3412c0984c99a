/*
 * Click listener that forwards a click to DryRunShenlunFragment.onViewClicked, passing the clicked
 * view unchanged. ButterKnife's DebouncingOnClickListener drops rapid repeat clicks before doClick
 * runs.
 */
package com.welvirex.travelTest.fragment;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class DryRunShenlunBackRoomClick extends DebouncingOnClickListener {
    final DryRunShenlunFragment_ViewBinding binding;

    final DryRunShenlunFragment fragment;

    DryRunShenlunBackRoomClick(DryRunShenlunFragment_ViewBinding binding, DryRunShenlunFragment fragment) {
        super();
        this.binding=binding;
        this.fragment=fragment;
    }

    @Override
    public void doClick(View view) {
        fragment.onViewClicked(view);
    }
}
