/*
 * Relays a click to ChallengeActivity.onViewClicked with the same view that was tapped. The
 * listener holds the activity and its view binding, and only the activity is called.
 */
package com.welvirex.travelTest.activity;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class ChallengeAnswerCardClickListener extends DebouncingOnClickListener {
    final ChallengeActivity_ViewBinding binding;
    final ChallengeActivity activity;

    ChallengeAnswerCardClickListener(ChallengeActivity_ViewBinding challengeActivity_ViewBinding, ChallengeActivity challengeActivity) {
        this.binding = challengeActivity_ViewBinding;
        this.activity = challengeActivity;
    }

    @Override
    public void doClick(View view) {
        // Runs only for clicks the debouncing base class lets through, so a quick double tap
        // reaches onViewClicked once.
        this.activity.onViewClicked(view);
    }
}
