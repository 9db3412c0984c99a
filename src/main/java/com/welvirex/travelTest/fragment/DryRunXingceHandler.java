/*
 * Updates DryRunXingceFragment's contest buttons from time ticks, on whichever Looper it is built
 * with. A message with what 1 carries the current time as a Long in obj, and other messages are
 * ignored. The handler reads the fragment's info and its time fields timeOne, timeTwo and
 * timeFour. It then sets the visibility and enabled state of the fragment's views directly, with
 * one layout for users who are not enrolled and a finer one for enrolled users.
 */
package com.welvirex.travelTest.fragment;

import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.text.TextUtils;
import android.view.View;

class DryRunXingceHandler extends Handler {
    final DryRunXingceFragment fragment;
    DryRunXingceHandler(DryRunXingceFragment fragment, Looper looper) {
        super(looper);
        this.fragment=fragment;
    }

    @Override
    public void handleMessage(Message msg) {
        super.handleMessage(msg);
        if (msg.what == 1) {
            // obj must be a non-null Long, or the cast or unboxing throws. Times are in
            // milliseconds, matching the 10 * 60 * 1000 offset below.
            long timeNow = (Long) msg.obj;
            if (fragment.info.getEnroll() == 0) {
                fragment.jobLayout.setVisibility(View.GONE);
                // For users who are not enrolled, a time strictly between timeTwo and timeOne
                // shows mDryRunStart, and timeOne onward shows mDryRunEnd. Anything earlier,
                // including exactly timeTwo, shows mDryRunSignUp and leaves the job text's enabled
                // state as it was.
                if (fragment.timeTwo < timeNow && timeNow < fragment.timeOne) {
                    fragment.mDryRunSignUp.setVisibility(View.INVISIBLE);
                    fragment.mDryRunStart.setVisibility(View.VISIBLE);
                    fragment.mDryRunEnd.setVisibility(View.INVISIBLE);
                    fragment.mDryRunJobText.setEnabled(false);
                } else if(timeNow >= fragment.timeOne){
                    fragment.mDryRunEnd.setVisibility(View.VISIBLE);
                    fragment.mDryRunSignUp.setVisibility(View.INVISIBLE);
                    fragment.mDryRunStart.setVisibility(View.INVISIBLE);
                    fragment.mDryRunJobText.setEnabled(false);
                } else {
                    fragment.mDryRunSignUp.setVisibility(View.VISIBLE);
                    fragment.mDryRunStart.setVisibility(View.INVISIBLE);
                    fragment.mDryRunEnd.setVisibility(View.INVISIBLE);
                }
            } else {//先判断岗位类型，了解是否需要添加岗位
                if (null != fragment.info) {
                    // A mustPosition of 0 hides the job row. Otherwise the row shows the stored
                    // position text, or the "add position" prompt when that text is empty.
                    if (fragment.info.getMustPosition() == 0) {
                        fragment.jobLayout.setVisibility(View.GONE);
                    } else {
                        fragment.jobLayout.setVisibility(View.VISIBLE);
                        fragment.mDryRunJobText.setText(TextUtils.isEmpty(fragment.info.getPostionStr())?"添加职位":fragment.info.getPostionStr());
                    }
                }
                // With timeTwo = 1000000 the cut-off is 400000. At now 300000 this branch shows
                // mDryRunSignUpSuccess, and at 500000 or 1000000 the next branch shows
                // mDryRunGetIntoRoom. Exactly 400000 matches neither window and falls through.
                if (fragment.timeTwo - 10 * 60 * 1000 > timeNow && timeNow < fragment.timeTwo && fragment.isAdded()) {
                    fragment.mDryRunSignUpSuccess.setVisibility(View.VISIBLE);
                    fragment.mDryRunSignUp.setVisibility(View.INVISIBLE);
                    fragment.mDryRunStart.setVisibility(View.INVISIBLE);
                    fragment.mDryRunEnd.setVisibility(View.INVISIBLE);
                    fragment.mDryRunBackRoom.setVisibility(View.INVISIBLE);
                    fragment.mDryRunComiteLayout.setVisibility(View.INVISIBLE);
                    fragment.mDryRunLate.setVisibility(View.INVISIBLE);
                    fragment.mDryRunGetIntoRoom.setVisibility(View.INVISIBLE);
                    fragment.mDryRunLook.setVisibility(View.INVISIBLE);
                    fragment.mDryRunJobText.setEnabled(true);
                } else if (fragment.timeTwo - 10 * 60 * 1000 < timeNow && timeNow <= fragment.timeTwo && fragment.isAdded()) {//开赛前十分钟将倒计时切换到进入考场界面
                    fragment.mDryRunGetIntoRoom.setVisibility(View.VISIBLE);
                    fragment.mDryRunSignUpSuccess.setVisibility(View.INVISIBLE);
                    fragment.mDryRunSignUp.setVisibility(View.INVISIBLE);
                    fragment.mDryRunStart.setVisibility(View.INVISIBLE);
                    fragment.mDryRunEnd.setVisibility(View.INVISIBLE);
                    fragment.mDryRunBackRoom.setVisibility(View.INVISIBLE);
                    fragment.mDryRunComiteLayout.setVisibility(View.INVISIBLE);
                    fragment.mDryRunLate.setVisibility(View.INVISIBLE);
                    fragment.mDryRunLook.setVisibility(View.INVISIBLE);
                    fragment.mDryRunJobText.setEnabled(true);
                } else if (System.currentTimeMillis() > fragment.timeOne && System.currentTimeMillis() > fragment.timeFour + 3000) {
                    if (fragment.info!=null&&fragment.info.getStatus() == 4) {
                        fragment.info.getHasJoin();
                    }
                    // Past the end a user who has not handed in (has_join 0 or -1) can no longer
                    // enter, and the end shows as DryRunXingceHomeCallback shows it at status 4.
                    if (fragment.info.getHasJoin() <= 0) {
                        fragment.mDryRunEnd.setVisibility(View.VISIBLE);
                        fragment.mDryRunGetIntoRoom.setVisibility(View.INVISIBLE);
                        fragment.mDryRunSignUpSuccess.setVisibility(View.INVISIBLE);
                        fragment.mDryRunBackRoom.setVisibility(View.INVISIBLE);
                        fragment.mDryRunLate.setVisibility(View.INVISIBLE);
                        fragment.mDryRunJobText.setEnabled(false);
                    }
                }
            }
        }
    }
}
