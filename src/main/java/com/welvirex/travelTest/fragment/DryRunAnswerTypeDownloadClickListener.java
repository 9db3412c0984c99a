/*
 * Passes a debounced click on a view bound by DryRunAnswerTypeFragment_ViewBinding to
 * DryRunAnswerTypeFragment.onViewClicked, which takes no view, so the fragment cannot tell which
 * view was clicked.
 */
package com.welvirex.travelTest.fragment;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class DryRunAnswerTypeDownloadClickListener extends DebouncingOnClickListener {
    final DryRunAnswerTypeFragment_ViewBinding binding;
    final DryRunAnswerTypeFragment fragment;

    DryRunAnswerTypeDownloadClickListener(DryRunAnswerTypeFragment_ViewBinding dryRunAnswerTypeFragment_ViewBinding, DryRunAnswerTypeFragment dryRunAnswerTypeFragment) {
        this.binding = dryRunAnswerTypeFragment_ViewBinding;
        this.fragment = dryRunAnswerTypeFragment;
    }

    @Override
    public void doClick(View view) {
        // Only the first of several rapid taps gets here.
        this.fragment.onViewClicked();
    }
}
