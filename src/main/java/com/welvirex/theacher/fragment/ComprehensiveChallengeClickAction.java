/*
 * Forwards a click to ComprehensiveFragment.onViewClicked. ButterKnife's debouncing base drops a
 * rapid repeat click before doClick runs; the binding is held but never read.
 */
package com.welvirex.theacher.fragment;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class ComprehensiveChallengeClickAction extends DebouncingOnClickListener {
    final ComprehensiveFragment_ViewBinding binding;

    final ComprehensiveFragment target;

    @Override
    public void doClick(View view) {
        target.onViewClicked(view);
    }

    ComprehensiveChallengeClickAction(ComprehensiveFragment_ViewBinding viewbinding, ComprehensiveFragment fragment) {
        this.binding = viewbinding;
        this.target = fragment;
    }
}
