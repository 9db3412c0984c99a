/*
 * Fills PayActivity's delivery-address section from the address-list reply, choosing between the
 * add-address layout and the name, phone and address display. It also sets activity.addressId,
 * which becomes "0" when the user has no saved address.
 */
package com.welvirex.ui.activity;

import android.text.TextUtils;
import android.view.View;

import com.google.gson.JsonSyntaxException;
import com.welvirex.R;
import com.welvirex.bean.AddressListBean;
import com.welvirex.network.callback.ResponseCallback;

import java.util.List;

class AddressListCallback implements ResponseCallback {

    final PayActivity activity;


    AddressListCallback(PayActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onSuccess(String response) {
        try {
            if (!TextUtils.isEmpty(response)) {

                // An empty response, a result code other than 200, or a null data list leaves the
                // layouts and addressId unchanged. Only a JsonSyntaxException from Gson turns into
                // the json_error toast.
                AddressListBean addressListBean = activity.gson.fromJson(response, AddressListBean.class);
                if (addressListBean.getResultCode().equals("200")) {

                    List<AddressListBean.DataBean> data = addressListBean.getData();
                    if (data != null) {
                        if (data.size() == 0) {
                            activity.mailLayout.setVisibility(View.VISIBLE);
                            activity.noMailLayout.setVisibility(View.GONE);
                            activity.namePhoneLayout.setVisibility(View.GONE);
                            // With no saved address, the mail layout is shown so one can be added,
                            // and addressId becomes "0".
                            activity.addressId = "0";
                        } else {
                            activity.mailLayout.setVisibility(View.GONE);
                            activity.noMailLayout.setVisibility(View.VISIBLE);
                            activity.namePhoneLayout.setVisibility(View.VISIBLE);
                            // Only the first entry whose state is 1 is displayed and stored as
                            // addressId. If no entry has state 1, the layouts still switch, but
                            // the texts and addressId keep their earlier values.
                            for (int i = 0; i < data.size(); i++) {
                                if (data.get(i).getState() == 1) {
                                    AddressListBean.DataBean dataBean = data.get(i);
                                    activity.nameText.setText("姓名:" + dataBean.getNickName());
                                    activity.phoneText.setText("电话:" + dataBean.getPhone());
                                    activity.addressText.setText("地址:" + dataBean.getProvince() + dataBean.getCity() + dataBean.getArea() + dataBean.getAddress());
                                    activity.addressId = dataBean.getId();
                                    break;
                                }
                            }
                        }
                    }

                }
            }
        } catch (JsonSyntaxException e) {
            activity.showToastRes(R.string.json_error);
        }
    }

    @Override
    public void onError(String errorMsg, int errorCode) {
        activity.showToast(errorMsg);
    }
}
