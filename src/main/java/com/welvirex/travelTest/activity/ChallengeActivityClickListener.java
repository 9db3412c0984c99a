/*
 * Forwards a click on a bound view of ChallengeActivity to its onViewClicked method, through
 * ButterKnife's DebouncingOnClickListener, which drops rapid repeated clicks.
 */
package com.welvirex.travelTest.activity;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class ChallengeActivityClickListener extends DebouncingOnClickListener {
    final ChallengeActivity_ViewBinding binding;
    final ChallengeActivity activity;

    ChallengeActivityClickListener(ChallengeActivity_ViewBinding binding, ChallengeActivity activity) {
        this.binding = binding;
        this.activity = activity;
    }

    @Override
    public void doClick(View view) {
        activity.onViewClicked(view);
    }
}
