/*
 * Debounced click action that forwards any click to the activity's onViewClicked, ignoring which
 * view was clicked; the binding is only stored.
 */
package com.welvirex.travelTest.activity;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class PastChallengeViewClickAction extends DebouncingOnClickListener {
    final PastChallengeActivity_ViewBinding binding;
    final PastChallengeActivity activity;

    PastChallengeViewClickAction(PastChallengeActivity_ViewBinding binding, PastChallengeActivity activity) {
        this.binding = binding;
        this.activity = activity;
    }

    @Override
    public void doClick(View view) {
        activity.onViewClicked();
    }
}
