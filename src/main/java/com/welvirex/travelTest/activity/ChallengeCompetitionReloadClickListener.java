/*
 * Relays a tap to ChallengeCompetitionActivity.onViewClicked with the tapped view unchanged. It
 * holds the binding as well as the activity, and a click reaches only the activity.
 */
package com.welvirex.travelTest.activity;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class ChallengeCompetitionReloadClickListener extends DebouncingOnClickListener {
    final ChallengeCompetitionActivity_ViewBinding binding;
    final ChallengeCompetitionActivity activity;

    ChallengeCompetitionReloadClickListener(ChallengeCompetitionActivity_ViewBinding binding, ChallengeCompetitionActivity activity) {
        this.binding = binding;
        this.activity = activity;
    }

    @Override
    public void doClick(View view) {
        // Only clicks the debouncing base class accepts arrive here, and quick repeats are dropped
        // before this runs.
        activity.onViewClicked(view);
    }
}
