/*
 * Fills AddressActivity's address list from the server reply. The loading indicator is hidden
 * first, then the JSON is parsed. On result code "200" the list's contents are replaced, and the
 * empty view and adapter are refreshed.
 */
package com.welvirex.ui.activity;

import android.text.TextUtils;

import com.google.gson.JsonSyntaxException;
import com.welvirex.R;
import com.welvirex.bean.AddressListBean;
import com.welvirex.network.callback.ResponseCallback;

import java.util.List;

class AddressLoadCallback implements ResponseCallback {
    final AddressActivity activity;

    AddressLoadCallback(AddressActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onSuccess(String response) {
        activity.hideLoading();
        try {
            if (!TextUtils.isEmpty(response)) {
                AddressListBean listBean = activity.gson.fromJson(response, AddressListBean.class);
                // Gson can return null, for example for the JSON literal null, and that case shows
                // the JSON error toast.
                if (listBean == null) {
                    activity.showToastRes(R.string.json_error);
                    return;
                }
                if (listBean.getResultCode().equals("200")) {
                    List<AddressListBean.DataBean> list = listBean.getData();
                    if (list != null) {
                        // Using clear followed by addAll keeps the same list instance and only
                        // swaps its contents.
                        activity.list.clear();
                        activity.list.addAll(list);
                        activity.updateEmptyView(activity.list);
                    }
                    // The adapter is notified even when data is null, so the previous rows stay on
                    // screen.
                    activity.adapter.notifyDataSetChanged();
                }
            }
        } catch (JsonSyntaxException je) {
            activity.showToastRes(R.string.json_error);
        }
    }

    @Override
    public void onError(String errorMsg, int errorType) {
        activity.showToast(errorMsg);
        activity.hideLoading();
    }
}
