package com.welvirex.cause.activity;

import android.os.Handler;
import android.os.Message;

/**
 * Closes the feedback result popup of RealQuestionActivity: what 1 comes from RealQuestionSuccessDelayedMessageRunnable and what 2 from
 * RealQuestionFailureDelayedMessageRunnable, each 3 seconds after the popup was shown.
 */
class MainHandler extends Handler {
    final RealQuestionActivity activity;

    MainHandler(RealQuestionActivity activity) {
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
