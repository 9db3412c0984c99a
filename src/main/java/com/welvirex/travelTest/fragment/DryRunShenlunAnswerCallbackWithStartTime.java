/*
 * Handles the reply to a Shenlun mock contest entry request for DryRunShenlunFragment, with a
 * stricter attach check and extra timing extras. The reply is parsed with the fragment's Gson into
 * DryRunAnswerBean, and four result codes each show a refusal toast. "200" converts the fragment's
 * start and end times to seconds and computes differences from the current clock through
 * fragment.timeDiff. It then opens ExamDetailsActivity with those values and other fragment fields
 * as extras.
 */
package com.welvirex.travelTest.fragment;

import android.content.Intent;
import android.util.Log;

import com.welvirex.R;
import com.welvirex.network.callback.ResponseCallback;
import com.welvirex.travelTest.data.bean.DryRunAnswerBean;
import com.welvirex.travelTest.shenlun.activity.exam.ExamDetailsActivity;
import com.welvirex.utils.ToastUtils;

class DryRunShenlunAnswerCallbackWithStartTime implements ResponseCallback {
    final DryRunShenlunFragment fragment;

    DryRunShenlunAnswerCallbackWithStartTime(DryRunShenlunFragment fragment) {
        this.fragment=fragment;
    }

    @Override
    public void onSuccess(String result) {
        // The callback also stops when the fragment has no activity, so no toast or startActivity
        // is reached. The loading indicator stays up in that case.
        if (!fragment.isAdded() || fragment.getActivity() == null) {
            return;
        }
        fragment.dismissLoading();
        Log.e("eeeee---",result);

        DryRunAnswerBean bean = fragment.gson.fromJson(result,DryRunAnswerBean.class);
        if(bean.getResultCode().equals("50000035")){
            ToastUtils.showToastMessage(fragment.mContext,"大赛 还没开始 不能参加");
        }else if(bean.getResultCode().equals("50000036")){
            ToastUtils.showToastMessage(fragment.mContext," 大赛已结束 不能参加");
        }else if(bean.getResultCode().equals("50000034")){
            ToastUtils.showToastMessage(fragment.mContext,"没有模考大赛 无法参加");
        }else if(bean.getResultCode().equals("50000040")){
            ToastUtils.showToastMessage(fragment.mContext,"没有报名 不能参加");
        }else if(bean.getResultCode().equals("200")){
            // Drop the last three digits (milliseconds to seconds)
            String e =String.valueOf(fragment.endTime);
            // Dropping three characters turns 123456789000 into 123456789. Because the fields are
            // overwritten, a repeated "200" reply trims them again.
            String endtime =  e.substring(0,e.length()-3);
            String str =String.valueOf(fragment.startTime);
            String starttime = str.substring(0,str.length()-3);
            fragment.endTime = Long.valueOf(endtime);
            fragment.startTime = Long.valueOf(starttime);

            Intent intent = new Intent(fragment.mContext, ExamDetailsActivity.class);
            intent.putExtra("endtime",fragment.startTime);
            intent.putExtra("startTime",fragment.endTime);
            intent.putExtra("download",fragment.startTimeText);
            intent.putExtra("name",fragment.endTimeText);
            intent.putExtra("id",fragment.status);
            intent.putExtra("backid",fragment.dataId);
            intent.putExtra("type",fragment.fragmentType);
            // The trimming above runs first, so both timeDiff calls receive the current time in
            // milliseconds alongside the already trimmed seconds values.
            Long upLoseTime = fragment.timeDiff(System.currentTimeMillis(),fragment.startTime);
            intent.putExtra("loseTime",fragment.timeDiff(System.currentTimeMillis(),fragment.endTime));
            intent.putExtra("uploseTime",upLoseTime);
            // Intent extras are keyed by name, so this second "endtime" replaces the one put
            // earlier, here with the same startTime value.
            intent.putExtra("endtime",fragment.startTime);
            intent.putExtra("starttime",fragment.endTime);
            intent.putExtra("isMK",true);
            intent.putExtra("mocksId",fragment.examTitle);
            fragment.startActivity(intent);
        }
    }

    @Override
    public void onError(String message, int code) {
        fragment.dismissLoading();
        ToastUtils.showToastResId(fragment.mContext, R.string.error);
    }
}
