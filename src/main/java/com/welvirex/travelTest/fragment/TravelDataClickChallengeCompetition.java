/*
 * Forwards a debounced click to TravelDataFragment.onViewClicked together with the tapped view.
 * DebouncingOnClickListener filters out repeat clicks before doClick runs.
 */
package com.welvirex.travelTest.fragment;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class TravelDataClickChallengeCompetition extends DebouncingOnClickListener {
    final TravelDataFragment_ViewBinding binding;
    final TravelDataFragment fragment;

    TravelDataClickChallengeCompetition(TravelDataFragment_ViewBinding binding, TravelDataFragment fragment) {
        this.binding = binding;
        this.fragment = fragment;
    }

    @Override
    public void doClick(View view) {
        fragment.onViewClicked(view);
    }
}
