/*
 * Redraws the exam-room buttons on each time tick by comparing the tick's current time with the
 * start and end times in info. Views come from bindViews and info from the constructor or setInfo;
 * both must be in place before a what-1 message arrives, since a null info only skips the tick
 * while unbound views would throw. Users who are not enrolled see one of sign up, start or end;
 * enrolled users get a job row driven by mustPosition and a button chosen by how near the start
 * is.
 */
package com.welvirex.cause.exam;

import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import com.welvirex.travelTest.data.bean.ExaminationMoreBean;

/**
 * 模拟考场按钮状态：TimeTicker 每秒发送 what 1，obj 为当前时间（毫秒），
 * the buttons follow the exam's start and end time.
 */
public class ExaminationStatusHandler extends Handler {
    /**
     * Exam info read on every tick; while it is null each message is a no-op until setInfo
     * supplies one.
     */
    private ExaminationMoreBean.DataBean.InfoBean info;
    private View jobLayout;
    private View signUp;
    private View start;
    private View end;
    private TextView jobText;
    private View signUpSuccess;
    private View backRoom;
    private View comiteLayout;
    private View late;
    private View getIntoRoom;
    private View look;

    public ExaminationStatusHandler(ExaminationMoreBean.DataBean.InfoBean info) {
        this.info = info;
    }

    public void bindViews(View jobLayout, View signUp, View start, View end, TextView jobText,
                          View signUpSuccess, View backRoom, View comiteLayout,
                          View late, View getIntoRoom, View look) {
        this.jobLayout = jobLayout;
        this.signUp = signUp;
        this.start = start;
        this.end = end;
        this.jobText = jobText;
        this.signUpSuccess = signUpSuccess;
        this.backRoom = backRoom;
        this.comiteLayout = comiteLayout;
        this.late = late;
        this.getIntoRoom = getIntoRoom;
        this.look = look;
    }

    /**
     * Replaces the info; nothing is redrawn here, the next tick draws from the new value.
     */
    public void setInfo(ExaminationMoreBean.DataBean.InfoBean info) {
        this.info = info;
    }

    @Override
    public void handleMessage(Message msg) {
        super.handleMessage(msg);
        if (msg.what != 1 || info == null) {
            return;
        }
        // The obj must be a Long; another type throws on the cast and a null obj throws on
        // unboxing.
        long now = (Long) msg.obj;
        long startTime = info.getStartTime();
        long endTime = info.getEndTime();
        if (info.getEnroll() == 0) {
            // Not enrolled: only one of sign up, start and end shows.
            jobLayout.setVisibility(View.GONE);
            // Strictly between the times: with start 1000 and now 1000 neither this test nor the
            // end test passes, so sign up shows.
            if (startTime < now && now < endTime) {
                signUp.setVisibility(View.INVISIBLE);
                start.setVisibility(View.VISIBLE);
                end.setVisibility(View.INVISIBLE);
                jobText.setEnabled(false);
            } else if (now >= endTime) {
                end.setVisibility(View.VISIBLE);
                signUp.setVisibility(View.INVISIBLE);
                start.setVisibility(View.INVISIBLE);
                jobText.setEnabled(false);
            } else {
                signUp.setVisibility(View.VISIBLE);
                start.setVisibility(View.INVISIBLE);
                end.setVisibility(View.INVISIBLE);
            }
        } else {
            // A mustPosition of 0 hides the job row; any other value shows it with the stored
            // position, or the add-position prompt when that is empty.
            if (info.getMustPosition() == 0) {
                jobLayout.setVisibility(View.GONE);
            } else {
                jobLayout.setVisibility(View.VISIBLE);
                jobText.setText(TextUtils.isEmpty(info.getPostionStr()) ? "添加职位" : info.getPostionStr());
            }
            // Enrolled: up to 10 minutes before the start the sign-up success shows, in the last
            // 10 minutes (and 30 s) up to the start the enter-room button.
            if (startTime - 10 * 60 * 1000 > now) {
                signUpSuccess.setVisibility(View.VISIBLE);
                signUp.setVisibility(View.INVISIBLE);
                start.setVisibility(View.INVISIBLE);
                end.setVisibility(View.INVISIBLE);
                backRoom.setVisibility(View.INVISIBLE);
                comiteLayout.setVisibility(View.INVISIBLE);
                late.setVisibility(View.INVISIBLE);
                getIntoRoom.setVisibility(View.INVISIBLE);
                look.setVisibility(View.INVISIBLE);
                jobText.setEnabled(true);
            } else if (startTime - 10 * 60 * 1000 - 30 * 1000 < now && now <= startTime) {
                getIntoRoom.setVisibility(View.VISIBLE);
                signUpSuccess.setVisibility(View.INVISIBLE);
                signUp.setVisibility(View.INVISIBLE);
                start.setVisibility(View.INVISIBLE);
                end.setVisibility(View.INVISIBLE);
                backRoom.setVisibility(View.INVISIBLE);
                comiteLayout.setVisibility(View.INVISIBLE);
                late.setVisibility(View.INVISIBLE);
                look.setVisibility(View.INVISIBLE);
                jobText.setEnabled(true);
            } else if (now >= endTime && info.getStatus() < 4 && info.getHasJoin() <= 0) {
                // Past the end, on info from before it, a user who has not handed in can no longer
                // enter, and the end shows as updateButtons shows it at status 4. A handed-in,
                // scored or given-up sheet (hasJoin 1 to 3) keeps what updateButtons drew.
                end.setVisibility(View.VISIBLE);
                // Sign up, start, comiteLayout and look are not touched in this branch and keep
                // their state.
                getIntoRoom.setVisibility(View.INVISIBLE);
                signUpSuccess.setVisibility(View.INVISIBLE);
                backRoom.setVisibility(View.INVISIBLE);
                late.setVisibility(View.INVISIBLE);
                jobText.setEnabled(false);
            }
        }
    }
}
