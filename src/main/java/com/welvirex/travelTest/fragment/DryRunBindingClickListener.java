/*
 * A debounced click listener that forwards each accepted click, with the clicked view, to
 * DryRunXingceFragment.onViewClicked. DebouncingOnClickListener calls doClick and drops repeat
 * clicks that arrive too quickly.
 */
package com.welvirex.travelTest.fragment;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

/**
 * 设置监听
 */
class DryRunBindingClickListener extends DebouncingOnClickListener {
    final DryRunXingceFragment_ViewBinding dryRunXingceFragment_viewBinding;
    final DryRunXingceFragment dryRunXingceFragment;

    DryRunBindingClickListener(DryRunXingceFragment_ViewBinding dryRunXingceFragment_viewBinding, DryRunXingceFragment dryRunXingceFragment) {
        this.dryRunXingceFragment_viewBinding = dryRunXingceFragment_viewBinding;
        this.dryRunXingceFragment = dryRunXingceFragment;
    }

    @Override
    public void doClick(View view) {
        dryRunXingceFragment.onViewClicked(view);
    }
}
