/*
 * Forwards a click to ComprehensiveFragment.onViewClicked through ButterKnife's debouncing base,
 * which drops a rapid repeat click; the stored binding is not read in doClick.
 */
package com.welvirex.theacher.fragment;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class ComprehensiveClickAction extends DebouncingOnClickListener {
    final ComprehensiveFragment_ViewBinding binding;

    final ComprehensiveFragment target;

    @Override
    public void doClick(View view) {
        target.onViewClicked(view);
    }

    ComprehensiveClickAction(ComprehensiveFragment_ViewBinding viewbinding, ComprehensiveFragment fragment) {
        this.binding = viewbinding;
        this.target = fragment;
    }
}
