/*
 * Redraws the contest buttons on each what=1 tick. It compares the counted time in msg.obj with
 * activity.elapsedTime, the contest start, and activity.startTime, the contest end. It runs on the
 * looper given to its constructor and reads activity.info, set by DryRunHomeCallback before the
 * first tick is posted.
 */
package com.welvirex.travelTest.activity;

import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.text.TextUtils;
import android.view.View;

class DryRunUiHandler extends Handler {
    final DryRunActivity activity;

    DryRunUiHandler(DryRunActivity activity, Looper looper) {
        super(looper);
        this.activity = activity;
    }

    @Override
    public void handleMessage(Message msg) {
        super.handleMessage(msg);
        if (msg.what == 1) {
            // msg.obj holds the boxed long that DryRunTickRunnable stored; the cast unboxes it.
            long remainingTime = (long) msg.obj;
            // info is read here before the null check further down, so it must already be set when
            // a tick arrives.
            if (activity.info.getEnroll() == 0) {
                activity.jobLayout.setVisibility(View.GONE);
                // Example with start 10:00 and end 11:00: at 10:30 Start shows, and from 11:00 on
                // End shows. At 10:00 or earlier, SignUp shows.
                if (activity.elapsedTime < remainingTime && remainingTime < activity.startTime) {
                    activity.mDryRunSignUp.setVisibility(View.INVISIBLE);
                    activity.mDryRunStart.setVisibility(View.VISIBLE);
                    activity.mDryRunEnd.setVisibility(View.INVISIBLE);
                    activity.mDryRunJobText.setEnabled(false);
                } else if (remainingTime >= activity.startTime) {
                    activity.mDryRunEnd.setVisibility(View.VISIBLE);
                    activity.mDryRunSignUp.setVisibility(View.INVISIBLE);
                    activity.mDryRunStart.setVisibility(View.INVISIBLE);
                    activity.mDryRunJobText.setEnabled(false);
                } else {
                    activity.mDryRunSignUp.setVisibility(View.VISIBLE);
                    activity.mDryRunStart.setVisibility(View.INVISIBLE);
                    activity.mDryRunEnd.setVisibility(View.INVISIBLE);
                }
            } else {
                if (activity.info != null) {
                    if (activity.info.getMustPosition() == 0) {
                        activity.jobLayout.setVisibility(View.GONE);
                    } else {
                        activity.jobLayout.setVisibility(View.VISIBLE);
                        activity.mDryRunJobText.setText(TextUtils.isEmpty(activity.info.getPostionStr()) ? "添加职位" : activity.info.getPostionStr());
                    }
                }
                // With start 10:00: before 9:50 the sign-up-success mark shows. From 9:50 through
                // 10:00 get-into-room shows. After 10:00 neither holds, so this path leaves the
                // buttons as they were.
                if (activity.elapsedTime - 10 * 60 * 1000 > remainingTime && remainingTime < activity.elapsedTime) {
                    activity.mDryRunSignUpSuccess.setVisibility(View.VISIBLE);
                    activity.mDryRunSignUp.setVisibility(View.INVISIBLE);
                    activity.mDryRunStart.setVisibility(View.INVISIBLE);
                    activity.mDryRunEnd.setVisibility(View.INVISIBLE);
                    activity.mDryRunBackRoom.setVisibility(View.INVISIBLE);
                    activity.mDryRunComiteLayout.setVisibility(View.INVISIBLE);
                    activity.mDryRunLate.setVisibility(View.INVISIBLE);
                    activity.mDryRunGetIntoRoom.setVisibility(View.INVISIBLE);
                    activity.mDryRunLook.setVisibility(View.INVISIBLE);
                    activity.mDryRunJobText.setEnabled(true);
                } else if (activity.elapsedTime - 10 * 60 * 1000 - 30 * 1000 < remainingTime && remainingTime <= activity.elapsedTime) {
                    activity.mDryRunGetIntoRoom.setVisibility(View.VISIBLE);
                    activity.mDryRunSignUpSuccess.setVisibility(View.INVISIBLE);
                    activity.mDryRunSignUp.setVisibility(View.INVISIBLE);
                    activity.mDryRunStart.setVisibility(View.INVISIBLE);
                    activity.mDryRunEnd.setVisibility(View.INVISIBLE);
                    activity.mDryRunBackRoom.setVisibility(View.INVISIBLE);
                    activity.mDryRunComiteLayout.setVisibility(View.INVISIBLE);
                    activity.mDryRunLate.setVisibility(View.INVISIBLE);
                    activity.mDryRunLook.setVisibility(View.INVISIBLE);
                    activity.mDryRunJobText.setEnabled(true);
                } else if (System.currentTimeMillis() > activity.startTime && System.currentTimeMillis() > activity.deadline + 3000L
                        && activity.info != null
                        && activity.info.getStatus() == 4) {
                    // This check reads the real clock, not the counted time. It needs now past the
                    // contest end, more than 3 s after the load, and status 4.
                    activity.info.getHasJoin();
                }
            }
        }
    }
}
