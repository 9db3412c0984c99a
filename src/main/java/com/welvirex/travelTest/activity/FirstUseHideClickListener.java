/*
 * Dismisses the first-use overlay: it clears isFirstChallenge, persists false under a per-user key
 * and hides the given layout.
 */
package com.welvirex.travelTest.activity;

import android.view.View;
import android.widget.RelativeLayout;

import com.welvirex.utils.UserUtils;

class FirstUseHideClickListener implements View.OnClickListener {
    final ChallengeActivity activity;
    final RelativeLayout layout;

    FirstUseHideClickListener(ChallengeActivity challengeActivity, RelativeLayout relativeLayout) {
        this.activity = challengeActivity;
        this.layout = relativeLayout;
    }

    @Override
    public void onClick(View view) {
        this.activity.isFirstChallenge = false;
        // The key is "muchIsFirstChall" followed by the user id, so the stored flag is kept
        // separately for each account.
        this.activity.preferences.putBoolean("muchIsFirstChall" + UserUtils.getUserId(), false);
        // GONE, so the overlay stops taking up layout space.
        this.layout.setVisibility(View.GONE);
    }
}
