/*
 * Handles the reply to a request from ExaminationFragment to start a mock contest. The reply is
 * parsed as DryRunAnswerBean. Four refusal codes each show their own toast, and "200" opens
 * DryRunAnswerActivity with the end and start times, downloadUrl and title. Both methods return at
 * once if the view is destroyed, and otherwise close progressDialog first.
 */
package com.welvirex.cause.fragment;

import android.content.Intent;

import com.welvirex.R;
import com.welvirex.network.callback.ResponseCallback;
import com.welvirex.travelTest.activity.DryRunAnswerActivity;
import com.welvirex.travelTest.data.bean.DryRunAnswerBean;
import com.welvirex.travelTest.utils.JsonStorageUtils;
import com.welvirex.utils.ToastUtils;

class ExaminationStartCallback implements ResponseCallback {
    final ExaminationFragment fragment;

    ExaminationStartCallback(ExaminationFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onSuccess(String response) {
        if (fragment.isViewDestroyed) {
            return;
        }
        // progressDialog closes before the result code is read, so it closes for refusals too.
        fragment.progressDialog.dismiss();
        DryRunAnswerBean answerBean = JsonStorageUtils.fromJson(response, DryRunAnswerBean.class);
        if (answerBean.getResultCode().equals("50000035")) {
            ToastUtils.showToastMessage(fragment.getContext(), "大赛 还没开始 不能参加");
        } else if (answerBean.getResultCode().equals("50000036")) {
            ToastUtils.showToastMessage(fragment.getContext(), " 大赛已结束 不能参加");
        } else if (answerBean.getResultCode().equals("50000034")) {
            ToastUtils.showToastMessage(fragment.getContext(), "没有模考大赛 无法参加");
        } else if (answerBean.getResultCode().equals("50000040")) {
            ToastUtils.showToastMessage(fragment.getContext(), "没有报名 不能参加");
        } else if (answerBean.getResultCode().equals("200")) {
            // When dataBean has no info, a "200" reply opens nothing and shows nothing.
            if (fragment.dataBean.getInfo() != null) {
                // lastClickTime holds the end time and lastRefreshTime the start time, and both
                // stay set on the fragment after the screen opens.
                fragment.lastClickTime = fragment.dataBean.getInfo().getEndTime();
                fragment.lastRefreshTime = fragment.dataBean.getInfo().getStartTime();
                Intent intent = new Intent(fragment.getContext(), DryRunAnswerActivity.class);
                intent.putExtra("endtime", fragment.lastClickTime);
                intent.putExtra("startTime", fragment.lastRefreshTime);
                intent.putExtra("download", fragment.downloadUrl);
                intent.putExtra("name", fragment.title);
                fragment.startActivity(intent);
            }

        }
    }

    @Override
    public void onError(String t, int errorNo) {
        if (fragment.isViewDestroyed) {
            return;
        }
        fragment.progressDialog.dismiss();
        ToastUtils.showToastResId(fragment.getContext(), R.string.error);
    }

}
