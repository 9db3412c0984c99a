/*
 * Handles the reply to a prize-list request for AllPrizeActivity. The loading indicator is
 * dismissed first in both outcomes. A "200" result code replaces the activity's prizes list and
 * refreshes its adapter. Any other code shows the server's message as a toast.
 */
package com.welvirex.travelTest.activity;

import android.widget.Toast;

import com.welvirex.R;
import com.welvirex.network.callback.ResponseCallback;
import com.welvirex.travelTest.data.bean.AllPrizeBean;

import java.util.List;

class AllPrizeCallback implements ResponseCallback {
    final AllPrizeActivity activity;

    AllPrizeCallback(AllPrizeActivity allPrizeActivity) {
        activity = allPrizeActivity;
    }

    @Override
    public void onSuccess(String data) {
        activity.dismissLoading();
        AllPrizeBean allPrizeBean = activity.gson.fromJson(data, AllPrizeBean.class);
        if (allPrizeBean.getResultCode().equals("200")) {
            List<AllPrizeBean.DataBean> dataBean = allPrizeBean.getData();
            // The list is cleared before adding, so a repeated request replaces the shown prizes
            // instead of appending to them.
            activity.prizes.clear();
            activity.prizes.addAll(dataBean);
            activity.adapter.notifyDataSetChanged();
        } else {
            Toast.makeText(activity, allPrizeBean.getMessage(), Toast.LENGTH_SHORT).show();
        }
    }

    @Override
    public void onError(String error, int errorCode) {
        activity.dismissLoading();
        Toast.makeText(activity, R.string.error, Toast.LENGTH_SHORT).show();
    }
}
