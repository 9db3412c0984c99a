/*
 * Processes the reply to a check request for DryRunXingceFragment the same way
 * DryRunAnswerCallback does. It dismisses the loading dialog, parses DryRunAnswerBean and shows
 * one of four refusal toasts by result code, or on "200" with info present launches
 * DryRunAnswerActivity.
 */
package com.welvirex.travelTest.fragment;

import android.content.Intent;
import android.util.Log;

import com.welvirex.R;
import com.welvirex.network.callback.ResponseCallback;
import com.welvirex.travelTest.activity.DryRunAnswerActivity;
import com.welvirex.travelTest.data.bean.DryRunAnswerBean;
import com.welvirex.utils.ToastUtils;

/**
 * 检查答题
 */
class DryRunAnswerCheckCallback implements ResponseCallback {
    /**
     * Fragment supplying gson, mContext, info and the values sent as extras; the callback holds it
     * for as long as the callback lives.
     */
    final DryRunXingceFragment dryRunXingceFragment;

    DryRunAnswerCheckCallback(DryRunXingceFragment dryRunXingceFragment) {
        this.dryRunXingceFragment = dryRunXingceFragment;
    }

    @Override
    public void onSuccess(String json) {
        dryRunXingceFragment.dismissLoading();// 关闭加载对话框
        Log.e("eeeee---", json);
        // The bean is used only for its result code; no other field of it is read.
        DryRunAnswerBean mDryRunAnswerBean = dryRunXingceFragment.gson.fromJson(json, DryRunAnswerBean.class);
        if (mDryRunAnswerBean.getResultCode().equals("50000035")) {
            ToastUtils.showToastMessage(dryRunXingceFragment.mContext, "大赛 还没开始 不能参加");

        } else if (mDryRunAnswerBean.getResultCode().equals("50000036")) {
            ToastUtils.showToastMessage(dryRunXingceFragment.mContext, " 大赛已结束 不能参加");

        } else if (mDryRunAnswerBean.getResultCode().equals("50000034")) {
            ToastUtils.showToastMessage(dryRunXingceFragment.mContext, "没有模考大赛 无法参加");

        } else if (mDryRunAnswerBean.getResultCode().equals("50000040")) {
            ToastUtils.showToastMessage(dryRunXingceFragment.mContext, "没有报名 不能参加");

        } else if (mDryRunAnswerBean.getResultCode().equals("200") && dryRunXingceFragment.info != null) {  //数据加载成功
            dryRunXingceFragment.timeOne = dryRunXingceFragment.info.getEndTime();
            Intent intent = new Intent(dryRunXingceFragment.mContext, DryRunAnswerActivity.class);
            intent.putExtra("endtime", dryRunXingceFragment.timeOne);
            intent.putExtra("startTime", dryRunXingceFragment.timeTwo);
            intent.putExtra("download", dryRunXingceFragment.titleText);
            intent.putExtra("name", dryRunXingceFragment.subtitleText);
            // The extras are keyed endtime, startTime, download, name and mockId, and the
            // receiving activity has to read these exact keys to get the values.
            intent.putExtra("mockId", dryRunXingceFragment.info.getId());
            dryRunXingceFragment.startActivity(intent);
        }
    }

    @Override
    public void onError(String json, int errCode) {
        // Errors dismiss the dialog and show R.string.error whatever errCode is.
        dryRunXingceFragment.dismissLoading();// 关闭加载对话框
        ToastUtils.showToastResId(dryRunXingceFragment.mContext, R.string.error);
    }
}
