/*
 * Passes clicks on views bound by DryRunXingceFragment_ViewBinding to the fragment's
 * onViewClicked, which tells the views apart by the View argument. The Butter Knife base class
 * filters out rapid repeat clicks before doClick runs.
 */
package com.welvirex.travelTest.fragment;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class DryRunViewClickListener extends DebouncingOnClickListener {
    final DryRunXingceFragment_ViewBinding dryRunXingceFragment_viewBinding;
    final DryRunXingceFragment dryRunXingceFragment;

    DryRunViewClickListener(DryRunXingceFragment_ViewBinding dryRunXingceFragment_viewBinding, DryRunXingceFragment dryRunXingceFragment) {
        this.dryRunXingceFragment_viewBinding = dryRunXingceFragment_viewBinding;
        this.dryRunXingceFragment = dryRunXingceFragment;
    }

    @Override
    public void doClick(View view) {
        dryRunXingceFragment.onViewClicked(view);
    }
}
