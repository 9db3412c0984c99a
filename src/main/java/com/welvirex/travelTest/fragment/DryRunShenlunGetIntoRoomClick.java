/*
 * Click listener that calls DryRunShenlunFragment.onViewClicked with the clicked view. Its
 * DebouncingOnClickListener base discards rapid repeated clicks, so doClick only sees debounced
 * ones.
 */
package com.welvirex.travelTest.fragment;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class DryRunShenlunGetIntoRoomClick extends DebouncingOnClickListener {
    final DryRunShenlunFragment_ViewBinding binding;
    final DryRunShenlunFragment fragment;
    DryRunShenlunGetIntoRoomClick(DryRunShenlunFragment_ViewBinding binding, DryRunShenlunFragment fragment) {
        super();
        this.binding=binding;
        this.fragment=fragment;
    }

    @Override
    public void doClick(View view) {
        fragment.onViewClicked(view);
    }
}
