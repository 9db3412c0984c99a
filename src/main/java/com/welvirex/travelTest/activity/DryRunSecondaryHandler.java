package com.welvirex.travelTest.activity;

import android.os.Handler;
import android.os.Message;

/**
 * Closes the feedback result popup of DryRunAnswerActivity: what 1 comes from
 * DryRunFeedbackSuccessTask and what 2 from DryRunFeedbackFailTask, each 3 seconds after the popup
 * was shown.
 */
class DryRunSecondaryHandler extends Handler {
    final DryRunAnswerActivity activity;

    DryRunSecondaryHandler(DryRunAnswerActivity activity) {
        this.activity = activity;
    }

    @Override
    public void handleMessage(Message msg) {
        super.handleMessage(msg);
        switch (msg.what) {
            case 1:
            case 2:
                if (activity.commitResultPopup != null && activity.commitResultPopup.isShowing()) {
                    activity.commitResultPopup.dismiss();
                }
                break;
            default:
                break;
        }
    }
}
