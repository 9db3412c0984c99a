/*
 * Parses the address-list reply and fills the exchange screen's address, phone and name views from
 * the first entry whose state is 1. It also keeps that entry's id in the activity's remark field.
 * A parse failure or a null list shows a toast. A non-200 code, or a list with no state-1 entry,
 * leaves the views as they were.
 */
package com.welvirex.travelTest.activity;

import android.text.TextUtils;

import com.welvirex.R;
import com.welvirex.bean.AddressListBean;
import com.welvirex.network.callback.ResponseCallback;
import com.welvirex.travelTest.utils.JsonStorageUtils;
import com.welvirex.travelTest.utils.ToastUtil;

import java.util.List;

/**
 * 地址列表回调，显示默认收货地址
 */
class LogisticsCertenAddressCallback implements ResponseCallback {
    final LogisticsCertenActivity activity;

    LogisticsCertenAddressCallback(LogisticsCertenActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onSuccess(String response) {
        AddressListBean addressListBean = null;
        // The dialog closes before parsing, so every success path closes it.
        activity.dismissLoading();

        addressListBean = JsonStorageUtils.fromJson(response, AddressListBean.class);
        // A null result from the parser is reported as a JSON error, and nothing else runs.
        if (addressListBean == null) {
            ToastUtil.showLongToast(R.string.json_error);
            return;
        }

        if (TextUtils.equals(addressListBean.getResultCode(), "200")) {
            List<AddressListBean.DataBean> addressList = addressListBean.getData();
            if (addressList == null) {
                ToastUtil.showLongToast(R.string.net_error);
                return;
            }
            // Scans in list order, skips null entries and stops at the first entry with state 1,
            // so a later default entry is ignored.
            for (int i = 0; i < addressList.size(); i++) {
                AddressListBean.DataBean bean = addressList.get(i);
                if (bean == null) continue;
                int state = bean.getState();//默认地址
                if (state == 1) {
                    // Province, city, area and street are joined with no separator.
                    activity.addressView.setText(bean.getProvince() + bean.getCity() + bean.getArea() + bean.getAddress());
                    // Adding the value to an empty string turns the phone into text whatever its
                    // type is, and a null phone shows as "null".
                    activity.phoneView.setText("" + bean.getPhone());
                    activity.nameView.setText(bean.getNickName());
                    // remark keeps the id of the chosen address for later use by the activity.
                    activity.remark = bean.getId();
                    break;
                }
            }
        }

    }

    @Override
    public void onError(String response, int errorCode) {
        ToastUtil.showShortToast(response);
        activity.dismissLoading();
    }
}
