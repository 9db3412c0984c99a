/*
 * Forwards a debounced click on one bound view of ChallengeDetailsActivity to onViewClicked. That
 * method receives the view, so it must tell the clicked views apart.
 */
package com.welvirex.travelTest.activity;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class ChallengeDetailsViewClickA extends DebouncingOnClickListener {
    final ChallengeDetailsActivity_ViewBinding binding;
    final ChallengeDetailsActivity activity;

    ChallengeDetailsViewClickA(ChallengeDetailsActivity_ViewBinding binding, ChallengeDetailsActivity activity) {
        this.binding = binding;
        this.activity = activity;
    }

    @Override
    public void doClick(View view) {
        activity.onViewClicked(view);
    }
}
