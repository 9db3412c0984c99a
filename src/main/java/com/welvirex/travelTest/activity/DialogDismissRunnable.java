/*
 * Resets the report screen's share views after a dialog dismissal, reaching the activity through
 * its owning listener. It shows the share button again and hides the hand-share line and the share
 * bottom bar.
 */
package com.welvirex.travelTest.activity;

import android.view.View;

class DialogDismissRunnable implements Runnable {
        final DialogDismissListener owner;

        DialogDismissRunnable(DialogDismissListener owner) {
            this.owner = owner;
        }

        @Override
        public void run() {
            owner.activity.shareButton.setVisibility(View.VISIBLE);
            owner.activity.handShareLine.setVisibility(View.GONE);
            owner.activity.shareBottom.setVisibility(View.GONE);
        }
    }
