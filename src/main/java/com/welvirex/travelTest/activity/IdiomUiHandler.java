package com.welvirex.travelTest.activity;

import android.os.Handler;
import android.os.Message;

/**
 * Closes the feedback result popup of IdiomActivity: what 1 comes from IdiomTimerStartRunnable and what 2 from
 * IdiomTimerStopRunnable, each 3 seconds after the popup was shown.
 */
class IdiomUiHandler extends Handler {
    final IdiomActivity activity;

    IdiomUiHandler(IdiomActivity activity) {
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
