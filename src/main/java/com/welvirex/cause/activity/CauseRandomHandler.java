package com.welvirex.cause.activity;

import android.os.Handler;
import android.os.Message;

/**
 * Closes the feedback result popup of CauseRandomActivity: what 1 comes from DelayedSendOneRunnable and what 2 from
 * DelayedSendTwoRunnable, each 3 seconds after the popup was shown.
 */
class CauseRandomHandler extends Handler {
    final CauseRandomActivity activity;

    CauseRandomHandler(CauseRandomActivity activity) {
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
