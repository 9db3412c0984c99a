/*
 * Handles the reply that decides whether the user may enter a mock contest from DryRunActivity.
 * The loading indicator closes first. The body is then parsed with the activity's Gson into
 * DryRunAnswerBean, and its resultCode picks the outcome. Four codes each show a toast that
 * explains why entry is refused, and 200 opens DryRunAnswerActivity. Any other code does nothing
 * further.
 */
package com.welvirex.travelTest.activity;

import android.content.Intent;
import android.util.Log;

import com.welvirex.R;
import com.welvirex.network.callback.ResponseCallback;
import com.welvirex.travelTest.data.bean.DryRunAnswerBean;
import com.welvirex.utils.ToastUtils;

class DryRunResultCallback implements ResponseCallback {
    final DryRunActivity activity;

     DryRunResultCallback(DryRunActivity activity) {
        this.activity = activity;
    }

        @Override
        public void onSuccess(String data) {
            activity.dismissLoading();
            Log.e("eeeee---",data);
            DryRunAnswerBean dryRunAnswerBean = activity.gson.fromJson(data, DryRunAnswerBean.class);
            if (dryRunAnswerBean.getResultCode().equals("50000035")) {
                ToastUtils.showToastMessage(activity, "大赛 还没开始 不能参加") ;
            } else if (dryRunAnswerBean.getResultCode().equals("50000036")) {
                ToastUtils.showToastMessage(activity, " 大赛已结束 不能参加");
            } else if (dryRunAnswerBean.getResultCode().equals("50000034")) {
                ToastUtils.showToastMessage(activity, "没有模考大赛 无法参加");
            } else if (dryRunAnswerBean.getResultCode().equals("50000040")) {
                ToastUtils.showToastMessage(activity, "没有报名 不能参加");

            } else if (dryRunAnswerBean.getResultCode().equals("200")) {

                // Only on 200 does the answer screen open; its extras carry the activity's current
                // timing values, download flag and contest title.
                Intent intent = new Intent(activity,DryRunAnswerActivity.class);
                intent.putExtra("endtime", activity.startTime);
                intent.putExtra("startTime", activity.elapsedTime);
                intent.putExtra("download",activity.mockDownload);
                intent.putExtra("name", activity.mockTitle);
                activity.startActivity(intent);
            }
        }

        @Override
        public void onError(String error, int code) {
            activity.dismissLoading();
            ToastUtils.showToastResId(activity, R.string.error);
        }
    }
