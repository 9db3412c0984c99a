/*
 * Handles the reply to a set-default or delete request for the address at position, with
 * activity.isDefaultSet choosing which. For set-default, the row at position gets state 1 and
 * every other row gets state 0. When pay equals "pay", the chosen address is also posted on the
 * default EventBus and the activity finishes. For delete, the row is removed from the local list
 * and the views are refreshed.
 */
package com.welvirex.ui.activity;

import android.text.TextUtils;

import com.welvirex.R;
import com.welvirex.bean.AddAdress;
import com.welvirex.bean.AddressListBean;
import com.welvirex.network.callback.ResponseCallback;

class AddressSelectCallback implements ResponseCallback {
    final AddressActivity activity;
    final int position;

    AddressSelectCallback(AddressActivity activity, int position) {
        this.activity = activity;
        this.position = position;
    }

    @Override
    public void onSuccess(String response) {
        activity.hideLoading();
        try {
            if (!TextUtils.isEmpty(response)) {
                AddAdress resultModel = activity.gson.fromJson(response, AddAdress.class);
                if (resultModel.getResultCode().equals("200")) {
                    if (activity.isDefaultSet) {
                        for (int i = 0; i < activity.list.size(); i++) {
                            AddressListBean.DataBean copyInfo = activity.list.get(i);
                            // For example, with three rows and position 1, rows 0 and 2 get state
                            // 0 and row 1 gets state 1.
                            if (position == i) {
                                copyInfo.setState(1);
                                if (activity.pay != null) {
                                    if (activity.pay.equals("pay")) {
                                        org.greenrobot.eventbus.EventBus.getDefault().post(copyInfo);
                                        activity.finish();
                                    }
                                }
                            } else {
                                copyInfo.setState(0);
                            }
                        }
                        activity.adapter.notifyDataSetChanged();
                        activity.updateEmptyView(activity.list);
                    } else {
                        activity.list.remove(position);
                        activity.updateEmptyView(activity.list);
                        activity.adapter.notifyDataSetChanged();
                    }
                }
            }
        } catch (Exception je) {
            activity.showToastRes(R.string.json_error);
        }
    }

    @Override
    public void onError(String errorMsg, int errorType) {
        activity.hideLoading();
        activity.showToast(errorMsg);
    }
}
