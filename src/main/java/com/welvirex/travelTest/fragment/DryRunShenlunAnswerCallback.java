/*
 * Handles the server's reply when DryRunShenlunFragment asks to enter a Shenlun mock contest, and
 * reads and rewrites the fragment's fields directly. The reply is parsed with the fragment's Gson
 * into DryRunAnswerBean. Each of four result codes shows its own refusal toast. "200" converts the
 * fragment's start and end times to seconds and opens ExamDetailsActivity, with those times and
 * other fragment fields as extras. Any other code only hides the loading indicator.
 */
package com.welvirex.travelTest.fragment;

import android.content.Intent;
import android.util.Log;

import com.welvirex.R;
import com.welvirex.network.callback.ResponseCallback;
import com.welvirex.travelTest.data.bean.DryRunAnswerBean;
import com.welvirex.travelTest.shenlun.activity.exam.ExamDetailsActivity;
import com.welvirex.utils.ToastUtils;

class DryRunShenlunAnswerCallback  implements ResponseCallback {
    final DryRunShenlunFragment fragment;
    DryRunShenlunAnswerCallback(DryRunShenlunFragment fragment){
        this.fragment=fragment;
    }

    @Override
    public void onSuccess(String result) {
        // A reply that arrives after the fragment is detached is dropped entirely, so the loading
        // indicator is not dismissed in that case.
        if(!fragment.isAdded()){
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
            // The conversion trims the string instead of dividing, so 123456789000 becomes
            // 123456789. The fragment fields are overwritten, so a second "200" reply trims them
            // again, to 123456. A value under four digits, such as 0, makes substring throw.
            String endtime =  e.substring(0,e.length()-3);
            String str =String.valueOf(fragment.startTime);
            String starttime = str.substring(0,str.length()-3);
            fragment.endTime = Long.valueOf(endtime);
            fragment.startTime = Long.valueOf(starttime);
            Intent intent = new Intent(fragment.mContext ,ExamDetailsActivity.class);
            intent.putExtra("endtime",fragment.startTime);
            intent.putExtra("download",fragment.startTimeText);
            intent.putExtra("name",fragment.endTimeText);
            intent.putExtra("id",fragment.status);
            intent.putExtra("backid",fragment.dataId);
            intent.putExtra("type",fragment.fragmentType);
            intent.putExtra("loseTime",fragment.endTime);
            intent.putExtra("starttime",fragment.endTime);
            intent.putExtra("isMK",true);
            intent.putExtra("mocksId",fragment.examTitle);
            fragment.startActivity(intent);
        }
    }

    @Override
    public void onError(String message, int code) {
        // Unlike onSuccess, this runs without any isAdded check.
        fragment.dismissLoading();
        ToastUtils.showToastResId(fragment.mContext, R.string.error);
    }
}
