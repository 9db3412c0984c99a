/*
 * Parses the bank-list reply with the activity's Gson and appends the server's added and not-added
 * banks to the activity's two lists. It then updates the empty hint, both adapters and the save
 * button colour. On error it closes the loading dialog and shows a failure toast.
 */
package com.welvirex.travelTest.activity;

import android.view.View;

import com.welvirex.R;
import com.welvirex.network.callback.ResponseCallback;
import com.welvirex.travelTest.data.bean.ItemBankBean;
import com.welvirex.utils.ToastUtils;

import java.util.List;

/**
 * 题库加载接口
 */
class ItemBankLoadCallback implements ResponseCallback {
    final ItemBankActivity activity;

    ItemBankLoadCallback(ItemBankActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onSuccess(String response) {
        // The loading dialog closes before parsing, so it closes whatever the result code is.
        activity.dismissLoading();
        ItemBankBean itemBankBean = activity.gson.fromJson(response, ItemBankBean.class);
        ItemBankBean.DataBean data = itemBankBean.getData();
        // Any code other than "200" leaves the lists and views unchanged and shows no message.
        if (itemBankBean.getResultCode().equals("200")) {
            List<ItemBankBean.DataBean.NoneBean> none = data.getNone();
            List<ItemBankBean.DataBean.HasBean> has = data.getHas();
            // The lists are appended to, not cleared, so this expects them to be empty when the
            // load starts.
            activity.addedList.addAll(has);
            activity.notAddedList.addAll(none);
            if (activity.addedList.size() == 0) {
                activity.mItemText.setVisibility(View.VISIBLE);
            } else {
                activity.mItemText.setVisibility(View.GONE);
            }
            activity.addedAdapter.notifyDataSetChanged();
            activity.notAddedAdapter.notifyDataSetChanged();
            // Only the colour is set here. The button's enabled state is left to the click
            // listeners.
            if (activity.addedList.size() > 0) {
                activity.mAddedBtn.setBackgroundResource(R.color.added_color);
            } else {
                activity.mAddedBtn.setBackgroundResource(R.color.notAdded_color);
            }
        }
    }

    @Override
    public void onError(String response, int errorCode) {
        activity.dismissLoading();
        ToastUtils.showToastMessage(activity, "加载失败");
    }
}
