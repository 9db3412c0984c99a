/*
 * Handles the server's reply to a request from ExaminationFragment to enter a mock contest. The
 * reply is parsed as DryRunAnswerBean and its result code is matched. Four refusal codes each show
 * their own toast. "200" opens an answer screen built from the fragment's dataBean info,
 * downloadUrl and title: position 0 opens DryRunAnswerActivity with the times as stored, and any
 * other position opens ExamDetailsActivity with the times cut down to seconds. Both methods do
 * nothing once the fragment's view is destroyed.
 */
package com.welvirex.cause.fragment;

import android.content.Intent;
import android.view.View;

import com.welvirex.R;
import com.welvirex.network.callback.ResponseCallback;
import com.welvirex.travelTest.activity.DryRunAnswerActivity;
import com.welvirex.travelTest.data.bean.DryRunAnswerBean;
import com.welvirex.travelTest.shenlun.activity.exam.ExamDetailsActivity;
import com.welvirex.travelTest.utils.JsonStorageUtils;
import com.welvirex.utils.ToastUtils;

class ExaminationAnswerCallback implements ResponseCallback {
    final ExaminationFragment fragment;

    ExaminationAnswerCallback(ExaminationFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onSuccess(String response) {
        // The reply can arrive after the view is gone, so no view or loading indicator is touched
        // then.
        if (fragment.isViewDestroyed) {
            return;
        }
        fragment.hideLoading();
        DryRunAnswerBean answerBean = JsonStorageUtils.fromJson(response, DryRunAnswerBean.class);
        if (answerBean.getResultCode().equals("50000035")) {
            ToastUtils.showToastMessage(fragment.getContext(), "大赛 还没开始 不能参加");
        } else if (answerBean.getResultCode().equals("50000036")) {
            ToastUtils.showToastMessage(fragment.getContext(), " 大赛已结束 不能参加");
            // Only this refusal, whose toast says the contest is over, also shows mDryRunEnd.
            fragment.mDryRunEnd.setVisibility(View.VISIBLE);
        } else if (answerBean.getResultCode().equals("50000034")) {
            ToastUtils.showToastMessage(fragment.getContext(), "没有模考大赛 无法参加");
        } else if (answerBean.getResultCode().equals("50000040")) {
            ToastUtils.showToastMessage(fragment.getContext(), "没有报名 不能参加");
        } else if (answerBean.getResultCode().equals("200")) {
            // With a "200" code but no info in dataBean, no screen opens and no message is shown.
            if (fragment.dataBean.getInfo() != null) {
                Intent intent = new Intent();
                if (fragment.position == 0) {
                    // lastClickTime is used to hold the end time and lastRefreshTime the start
                    // time, and both stay set on the fragment after the launch.
                    fragment.lastClickTime = fragment.dataBean.getInfo().getEndTime();
                    fragment.lastRefreshTime = fragment.dataBean.getInfo().getStartTime();
                    intent.setClass(fragment.getContext(), DryRunAnswerActivity.class);
                    intent.putExtra("endtime", fragment.lastClickTime);
                    intent.putExtra("startTime", fragment.lastRefreshTime);
                    intent.putExtra("download", fragment.downloadUrl);
                    intent.putExtra("name", fragment.title);
                    intent.putExtra("mockId", fragment.dataBean.getInfo().getId());
                } else {
                    //进入考试详情页面
                    fragment.lastClickTime = fragment.dataBean.getInfo().getEndTime();
                    fragment.lastRefreshTime = fragment.dataBean.getInfo().getStartTime();
                    // Dropping the last three digits of each value's decimal text acts as integer
                    // division by 1000, e.g. 1500000000999 becomes 1500000000. The text must have
                    // more than three characters for Long.valueOf to parse the rest.
                    String startSeconds = String.valueOf(fragment.lastRefreshTime).substring(0, String.valueOf(fragment.lastRefreshTime).length() - 3);
                    String endSeconds = String.valueOf(fragment.lastClickTime).substring(0, String.valueOf(fragment.lastClickTime).length() - 3);
                    fragment.lastRefreshTime = Long.valueOf(startSeconds);
                    fragment.lastClickTime = Long.valueOf(endSeconds);

                    intent.setClass(fragment.getContext(), ExamDetailsActivity.class);
                    intent.putExtra("endtime", fragment.lastClickTime);
                    intent.putExtra("download", fragment.downloadUrl);
                    intent.putExtra("name", fragment.title);
                    intent.putExtra("id", fragment.dataBean.getInfo().getExamId());
                    // backid is sent empty, and loseTime and starttime both carry the start time
                    // in seconds.
                    intent.putExtra("backid", "");
                    intent.putExtra("loseTime", fragment.lastRefreshTime);
                    intent.putExtra("starttime", fragment.lastRefreshTime);
                    intent.putExtra("isMK", true);
                    intent.putExtra("mocksId", fragment.dataBean.getInfo().getId());
                }

                fragment.startActivity(intent);
            }
        }
    }

    @Override
    public void onError(String t, int errorNo) {
        // A failed request still closes the loading indicator before the generic error toast.
        if (fragment.isViewDestroyed) {
            return;
        }
        fragment.hideLoading();
        ToastUtils.showToastResId(fragment.getContext(), R.string.error);
    }

}
