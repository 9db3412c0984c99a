/*
 * Dismiss listener that sets alpha in the given layout params back to 1.0, fully opaque, and
 * reapplies the params to ChallengeActivity's window.
 */
package com.welvirex.travelTest.activity;

import android.view.WindowManager;
import android.widget.PopupWindow;

class ChallengeBackDismissAlphaReset implements PopupWindow.OnDismissListener {
    final ChallengeActivity activity;
    final WindowManager.LayoutParams layoutParams;

    ChallengeBackDismissAlphaReset(ChallengeActivity challengeActivity, WindowManager.LayoutParams layoutParams) {
        this.activity = challengeActivity;
        this.layoutParams = layoutParams;
    }

    @Override
    public void onDismiss() {
        // The params are held by reference, so this edits the same instance the caller passed in.
        this.layoutParams.alpha = 1.0f;
        this.activity.getWindow().setAttributes(this.layoutParams);
    }
}
