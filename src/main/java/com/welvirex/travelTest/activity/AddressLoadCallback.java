/*
 * Handles the reply to an address-list request for ExchangeLogisticActivity. It hides the loading
 * indicator, parses the JSON into AddressListBean and fills the activity's name, phone and address
 * views from the first entry whose state is 1, also storing that entry's id in activity.addressId.
 * A parse failure or a missing data list shows a toast. Other result codes, or a list with no
 * state-1 entry, leave the views unchanged and show no message.
 */
package com.welvirex.travelTest.activity;

import android.text.TextUtils;

import com.welvirex.R;
import com.welvirex.bean.AddressListBean;
import com.welvirex.network.callback.ResponseCallback;
import com.welvirex.travelTest.utils.JsonStorageUtils;
import com.welvirex.travelTest.utils.ToastUtil;

import java.util.List;

class AddressLoadCallback implements ResponseCallback {
    final ExchangeLogisticActivity activity;
    AddressLoadCallback(ExchangeLogisticActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onSuccess(String response) {
        // Hidden first, so the indicator goes away on every path, including the early returns
        // below.
        activity.dismissLoading();
        AddressListBean bean = JsonStorageUtils.fromJson(response, AddressListBean.class);
        if (bean == null) {
            ToastUtil.showLongToast(R.string.json_error);
            return;
        }

        String resultCode = bean.getResultCode();
        if (TextUtils.equals(resultCode, "200")) {
            List<AddressListBean.DataBean> data = bean.getData();
            if (data == null) {
                ToastUtil.showLongToast(R.string.net_error);
                return;
            }

            int i = 0;
            while (i < data.size()) {
                AddressListBean.DataBean dataBean = data.get(i);
                if (dataBean != null && dataBean.getState() == 1) {
                    // The parts are joined with no separator: province A, city B, area C and
                    // address D show as ABCD.
                    activity.addressView.setText(dataBean.getProvince() + dataBean.getCity() + dataBean.getArea() + dataBean.getAddress());
                    // Prefixing "" makes the argument a String, so setText shows it as text
                    // whatever type getPhone returns.
                    activity.phoneView.setText("" + dataBean.getPhone());
                    activity.nameView.setText(dataBean.getNickName());
                    activity.addressId = dataBean.getId();
                    // Returns at the first match, so any later state-1 entries are ignored.
                    return;
                }
                i++;
            }
        }
    }

    @Override
    public void onError(String response, int code) {
        ToastUtil.showLongToast(R.string.net_error);
        activity.dismissLoading();
    }

}
