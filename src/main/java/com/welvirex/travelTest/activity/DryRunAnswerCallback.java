/*
 * Handles the server's reply to a request to join the mock contest. It hides the loading indicator
 * and parses the JSON into a DryRunAnswerBean. A refusal code shows its toast. Code "200" opens
 * DryRunAnswerActivity, passing the times, download and title that DryRunHomeCallback stored on
 * the activity earlier.
 */
package com.welvirex.travelTest.activity;

import android.content.Intent;
import android.util.Log;

import com.welvirex.R;
import com.welvirex.network.callback.ResponseCallback;
import com.welvirex.travelTest.data.bean.DryRunAnswerBean;
import com.welvirex.utils.ToastUtils;

class DryRunAnswerCallback implements ResponseCallback {
    final DryRunActivity activity;

    DryRunAnswerCallback(DryRunActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onSuccess(String response) {
        activity.dismissLoading();
        Log.e("eeeee---",response);
        DryRunAnswerBean dryRunAnswer = activity.gson.fromJson(response, DryRunAnswerBean.class);
        // Result codes are compared as strings. A code outside these five gets no message and no
        // navigation. getResultCode() must not be null, because equals is called on it.
        if (dryRunAnswer.getResultCode().equals("50000035")) {
            ToastUtils.showToastMessage(activity, "大赛 还没开始 不能参加");
        } else if (dryRunAnswer.getResultCode().equals("50000036")) {
            ToastUtils.showToastMessage(activity, " 大赛已结束 不能参加");
        }else if(dryRunAnswer.getResultCode().equals("50000034")){
            ToastUtils.showToastMessage(activity,"没有模考大赛 无法参加");
        }else if(dryRunAnswer.getResultCode().equals("50000040")){
            ToastUtils.showToastMessage(activity,"没有报名 不能参加");
        }else if (dryRunAnswer.getResultCode().equals("200")) {

            Intent intent = new Intent(activity, DryRunAnswerActivity.class);
            // "endtime" takes startTime, which holds the contest end, and "startTime" takes
            // elapsedTime, the contest start. "name" carries the title held in mockTitle.
            intent.putExtra("endtime",activity.startTime);
            intent.putExtra("startTime",activity.elapsedTime);
            intent.putExtra("download",activity.mockDownload);
            intent.putExtra("name",activity.mockTitle);
            activity.startActivity(intent);
        }
    }

    @Override
    public void onError(String response, int status) {
        // Every failure gets the same generic error toast, whatever the status code.
        activity.dismissLoading();
        ToastUtils.showToastResId(activity, R.string.error);
    }
}
