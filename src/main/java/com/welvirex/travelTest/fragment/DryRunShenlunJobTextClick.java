/*
 * Passes each debounced click straight to DryRunShenlunFragment.onViewClicked along with the
 * clicked view. ButterKnife's DebouncingOnClickListener suppresses repeat clicks arriving in quick
 * succession.
 */
package com.welvirex.travelTest.fragment;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class DryRunShenlunJobTextClick extends DebouncingOnClickListener {
    final DryRunShenlunFragment_ViewBinding binding;
    final DryRunShenlunFragment fragment;
    DryRunShenlunJobTextClick(DryRunShenlunFragment_ViewBinding binding, DryRunShenlunFragment fragment) {
        super();
        this.binding=binding;
        this.fragment=fragment;
    }

    @Override
    public void doClick(View view) {
        fragment.onViewClicked(view);
    }
}
