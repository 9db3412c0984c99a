package com.welvirex.travelTest.activity;

import android.os.Handler;
import android.os.Message;

/**
 * Closes the feedback result popup of ChallengeActivity: what 1 comes from SendMessageAfterDelayOne and what 2 from
 * SendMessageAfterDelayTwo, each 3 seconds after the popup was shown.
 */
class DelayHandler extends Handler {
    final ChallengeActivity activity;

    DelayHandler(ChallengeActivity activity) {
        this.activity = activity;
    }

    @Override
    public void handleMessage(Message msg) {
        super.handleMessage(msg);
        switch (msg.what) {
            case 1:
            case 2:
                if (activity.resultPopup != null && activity.resultPopup.isShowing()) {
                    activity.resultPopup.dismiss();
                }
                break;
            default:
                break;
        }
    }
}
