/*
 * Handles the server reply for an exam's answer sheet and writes the results straight into
 * ExamAnswerActivity's fields. On code 200 it rebuilds the question list, the tab titles, the
 * answer map and the fragment list, and connects them to the pager and the tab bar. It then fills
 * each page with its stored answer and resumes the shared CountdownTimer unless the activity is in
 * mock mode. Other codes show the server message, and a transport failure shows the network error
 * string.
 */
package com.welvirex.travelTest.shenlun.activity.exam;

import android.content.Intent;
import android.text.TextUtils;

import com.welvirex.R;
import com.welvirex.travelTest.shenlun.adapter.TabExamAnswerFragmentAdapter;
import com.welvirex.travelTest.shenlun.api.callback.JsonCallback;
import com.welvirex.travelTest.shenlun.bean.BaseResponse;
import com.welvirex.travelTest.shenlun.bean.ExamAnswerBean;
import com.welvirex.travelTest.shenlun.fragment.ExamAnswerFragment;
import com.welvirex.travelTest.shenlun.utils.CountdownTimer;
import com.welvirex.ui.activity.LoginActivity;
import com.lzy.okgo.model.Response;

import java.util.LinkedHashMap;

// Builds one answer page per question and restores saved answers; 105 means the login expired.
class ExamAnswerLoadCallback extends JsonCallback<BaseResponse<ExamAnswerBean>> {
    final ExamAnswerActivity activity;

    ExamAnswerLoadCallback(ExamAnswerActivity examAnswerActivity) {
        this.activity = examAnswerActivity;
    }

    @Override
    public void onSuccess(Response<BaseResponse<ExamAnswerBean>> response) {
        // A reply that arrives after the activity has begun finishing is dropped, so no fragments
        // are attached to an activity that is going away.
        if (!this.activity.isFinishing()) {
            BaseResponse<ExamAnswerBean> baseResponse = response.body();
            if (baseResponse.getResultCode() == 200) {
                ExamAnswerBean examAnswerBean = baseResponse.getData();
                this.activity.answerItems = examAnswerBean.getList();
                // Holds one tab title per question, in list order, and is sized to the question
                // count.
                this.activity.permissionList = new String[this.activity.answerItems.size()];
                this.activity.answerMap = new LinkedHashMap<>();
                // fragments is cleared before it is rebuilt, so a repeated load replaces the pages
                // instead of appending to them. correctIds is not reset here, so each load adds to
                // it.
                this.activity.fragments.clear();
                int i = 0;
                while (i < this.activity.answerItems.size()) {
                    ExamAnswerBean.ExamAnswerItem examAnswerItem = this.activity.answerItems.get(i);
                    // One limitUp value is stored per question, in question order.
                    this.activity.correctIds.add(Integer.valueOf(examAnswerItem.getLimitUp()));
                    this.activity.permissionList[i] = examAnswerItem.getTitle();
                    ExamAnswerFragment fragment = ExamAnswerFragment.newInstance(examAnswerItem, i);
                    this.activity.fragments.add(fragment);
                    // commitAllowingStateLoss lets the attach go through even after the activity
                    // state has been saved; the change is then not kept if the state is restored.
                    this.activity.getSupportFragmentManager().beginTransaction().attach(fragment).commitAllowingStateLoss();
                    i++;
                }
                this.activity.pagerAdapter = new TabExamAnswerFragmentAdapter(this.activity.fragments, this.activity.permissionList, this.activity.getSupportFragmentManager());
                this.activity.vpQuestion.setAdapter(this.activity.pagerAdapter);
                // The offscreen limit equals the page count, so every answer page stays alive and
                // keeps its typed text while the user is on another tab.
                this.activity.vpQuestion.setOffscreenPageLimit(this.activity.fragments.size());
                this.activity.tablayout.setupWithViewPager(this.activity.vpQuestion);
                // Answers are applied only after the adapter is set. Each "<p>" becomes a line
                // break, so "a<p>b" shows as "a", then "b" on the next line. A null or empty
                // answer leaves its page untouched.
                int pageIndex = 0;
                while (pageIndex < this.activity.fragments.size()) {
                    String answer = this.activity.answerItems.get(pageIndex).getAnswer();
                    if (!TextUtils.isEmpty(answer)) {
                        this.activity.fragments.get(pageIndex).setAnswerTextKeepCursor(answer.replace("<p>", "\n"));
                    }
                    pageIndex++;
                }
                // A server time of 0 keeps the previous elapsedSeconds instead of resetting the
                // clock to zero.
                if (examAnswerBean.getTime() != 0) {
                    CountdownTimer.elapsedSeconds = examAnswerBean.getTime();
                }
                // In mock mode the timer is left untouched; otherwise it is unpaused and a tick is
                // scheduled on uiHandler.
                if (!this.activity.isMock) {
                    CountdownTimer.setPaused(false);
                    CountdownTimer.scheduleTick(this.activity.uiHandler);
                }
                // currentIndex must point inside the rebuilt fragment list, because the page at
                // that index seeds recognizedText.
                this.activity.recognizedText = this.activity.fragments.get(this.activity.currentIndex).getAnswerText();
                return;
            } else if (baseResponse.getResultCode() == 105) {
                // needRefresh is raised before LoginActivity starts; this activity is not
                // finished, so it stays on the back stack.
                this.activity.needRefresh = true;
                this.activity.startActivity(new Intent(this.activity, LoginActivity.class));
                return;
            } else {
                this.activity.showToast(baseResponse.getMessage());
            }
        }
    }

    @Override
    public void onError(Response<BaseResponse<ExamAnswerBean>> response) {
        // The parent's error handling runs first, then the network error text is shown.
        super.onError(response);
        this.activity.showToastResId(R.string.net_error);
    }
}
