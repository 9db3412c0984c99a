/*
 * Forwards a debounced click from a view bound in CauseFragment_ViewBinding to
 * CauseFragment.onViewClicked, together with the clicked view.
 */
package com.welvirex.travelTest.fragment;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class ChallengeCompetitionClickListener extends DebouncingOnClickListener {
    final CauseFragment_ViewBinding binding;
    final CauseFragment fragment;

    ChallengeCompetitionClickListener(CauseFragment_ViewBinding binding, CauseFragment causeFragment) {
        this.binding = binding;
        this.fragment = causeFragment;
    }

    @Override
    public void doClick(View view) {
        // DebouncingOnClickListener drops double taps before they reach this call.
        this.fragment.onViewClicked(view);
    }
}
