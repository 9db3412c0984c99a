/*
 * Redraws the fragment's exam action views on each message 1, whose obj is a tick time in
 * milliseconds, and ignores other codes. The tick is compared with fragment.endTime and
 * fragment.startTime, which DryRunHomeCallback fills from the exam's start time and end time
 * respectively. A user who has not enrolled moves from sign-up to the started view and then to the
 * ended view. An enrolled user moves from sign-up-success to enter-room ten minutes before the
 * start, and to the ended view after the end only while hasJoin is 0 or below; otherwise what the
 * last load showed stays.
 */
package com.welvirex.travelTest.fragment;

import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.text.TextUtils;
import android.view.View;

import com.welvirex.R;

class DryRunHandler extends Handler {

    final DryRunShenlunFragment fragment;

    /**
     * Messages are handled on the given looper's thread, which must be the one that owns the
     * fragment's views.
     */
    DryRunHandler(DryRunShenlunFragment fragment, Looper mainLooper) {
        super(mainLooper);
        this.fragment = fragment;
    }

    @Override
    public void handleMessage(Message msg) {
        super.handleMessage(msg);
        if (msg.what == 1) {
            // msg.obj must hold a Long, as ClockTickTask sends it, because the cast unboxes it and
            // throws on anything else.
            long currentTime = (long) msg.obj;
            // examInfo is read here without a null check; DryRunHomeCallback assigns it before it
            // posts the first tick.
            if (fragment.examInfo.getEnroll() == 0) { // 未报名
                // A user who has not enrolled never sees the position row on a tick, whatever
                // mustPosition says.
                fragment.jobLayout.setVisibility(View.GONE);
                // The sign-up view is looked up from rootView the first time it is needed, if the
                // field is still unbound.
                if (fragment.mDryRunSignUp == null) {
                    fragment.mDryRunSignUp = fragment.rootView.findViewById(R.id.mDryRun_signUp); // 立即报名
                }
                // 考中
                if (currentTime > fragment.endTime && currentTime < fragment.startTime) {
                    // Reached when the tick is strictly after fragment.endTime (the exam's start)
                    // and before fragment.startTime (its end). For example, with start 1000 and
                    // end 5000, a tick at 3000 shows the started view and disables the position
                    // text.
                    fragment.mDryRunSignUp.setVisibility(View.GONE);
                    fragment.mDryRunStart.setVisibility(View.VISIBLE);
                    fragment.mDryRunEnd.setVisibility(View.GONE);
                    fragment.mDryRunJobText.setEnabled(false);
                    // 考后
                } else if (currentTime >= fragment.startTime) {
                    fragment.mDryRunEnd.setVisibility(View.VISIBLE);
                    fragment.mDryRunSignUp.setVisibility(View.GONE);
                    fragment.mDryRunStart.setVisibility(View.GONE);
                    fragment.mDryRunJobText.setEnabled(false);
                    // 考前
                } else {
                    // 立即报名
                    fragment.mDryRunSignUp.setVisibility(View.VISIBLE);
                    // Reached before the start, and also on a tick exactly at the start, because
                    // the first test is strict.
                    fragment.mDryRunStart.setVisibility(View.GONE);
                    fragment.mDryRunEnd.setVisibility(View.GONE);
                }
            } else {// 已报名
                // 距开考十分钟以上
                if ((fragment.endTime - 10 * 60 * 1000) > currentTime && currentTime < fragment.endTime) {
                    // Reached more than ten minutes (600000 ms) before the start; the second test
                    // follows from the first. Example: start 10,000,000 and tick 9,000,000 give
                    // 9,400,000 > 9,000,000, so sign-up-success shows, while a tick at 9,700,000
                    // goes on to the enter-room branch.
                    fragment.mDryRunSignUpSuccess.setVisibility(View.VISIBLE);
                    fragment.mDryRunSignUp.setVisibility(View.GONE);
                    fragment.mDryRunStart.setVisibility(View.GONE);
                    fragment.mDryRunEnd.setVisibility(View.GONE);
                    fragment.mDryRunBackRoom.setVisibility(View.GONE);
                    fragment.mDryRunComiteLayout.setVisibility(View.GONE);
                    fragment.mDryRunLate.setVisibility(View.GONE);
                    fragment.mDryRunGetIntoRoom.setVisibility(View.GONE);
                    fragment.mDryRunLook.setVisibility(View.GONE);
                    fragment.mDryRunJobText.setEnabled(true);
                    // Any nonzero mustPosition shows the row, filled with the chosen position or
                    // with the add-position prompt.
                    if (fragment.examInfo != null) {
                        if (fragment.examInfo.getMustPosition() == 0) {
                            fragment.jobLayout.setVisibility(View.GONE);
                        } else {
                            fragment.jobLayout.setVisibility(View.VISIBLE);
                            fragment.mDryRunJobText.setText(TextUtils.isEmpty(fragment.examInfo.getPostionStr()) ? "添加职位" : fragment.examInfo.getPostionStr());
                        }
                    }
                    // 考前十分钟内
                } else if ((fragment.endTime - 10 * 60 * 1000) < currentTime && currentTime <= fragment.endTime) {
                    // From the last ten minutes up to and including the start, enter-room shows. A
                    // tick at exactly T - 600000 matches neither branch. Between the start and the
                    // end this handler leaves an enrolled user's buttons as the last load set them.
                    fragment.mDryRunGetIntoRoom.setVisibility(View.VISIBLE);  // 进入考场
                    fragment.mDryRunSignUpSuccess.setVisibility(View.GONE);
                    fragment.mDryRunSignUp.setVisibility(View.GONE);
                    fragment.mDryRunStart.setVisibility(View.GONE);
                    fragment.mDryRunEnd.setVisibility(View.GONE);
                    fragment.mDryRunBackRoom.setVisibility(View.GONE);
                    fragment.mDryRunComiteLayout.setVisibility(View.GONE);
                    fragment.mDryRunLate.setVisibility(View.GONE);
                    fragment.mDryRunLook.setVisibility(View.GONE);
                    fragment.mDryRunJobText.setEnabled(true);
                    if (fragment.examInfo != null) {
                        if (fragment.examInfo.getMustPosition() == 0) {
                            fragment.jobLayout.setVisibility(View.GONE);
                        } else {
                            fragment.jobLayout.setVisibility(View.VISIBLE);
                            fragment.mDryRunJobText.setText(TextUtils.isEmpty(fragment.examInfo.getPostionStr()) ? "添加职位" : fragment.examInfo.getPostionStr());
                        }
                    }
                    // 考后
                } else if (currentTime >= fragment.startTime && fragment.examInfo.getHasJoin() <= 0) {
                    // Past the end a user who has not handed in (has_join 0 or -1) can no longer
                    // enter, and the end shows as DryRunHomeCallback shows it at status 4.
                    fragment.mDryRunEnd.setVisibility(View.VISIBLE);
                    // With hasJoin above 0 after the end, none of these branches runs, and the
                    // views keep what the last load set.
                    fragment.mDryRunGetIntoRoom.setVisibility(View.GONE);
                    fragment.mDryRunSignUpSuccess.setVisibility(View.GONE);
                    fragment.mDryRunBackRoom.setVisibility(View.GONE);
                    fragment.mDryRunLate.setVisibility(View.GONE);
                    fragment.mDryRunJobText.setEnabled(false);
                }
            }

        }
    }
}
