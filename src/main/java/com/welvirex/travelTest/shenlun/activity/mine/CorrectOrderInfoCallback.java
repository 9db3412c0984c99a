/*
 * Fills CorrectOrderActivity from the order info reply. Account rows go into accountItems, and
 * every price id is seeded in numberMap with a count of 0. The activity title is shown when it is
 * not empty. The position field is a price id, not a list index. With -1 every price is shown;
 * with any other value only the matching price is shown, with a count of 1 and its price as the
 * amount due. Each adapter is notified after its list changes.
 */
package com.welvirex.travelTest.shenlun.activity.mine;

import android.text.TextUtils;
import android.view.View;

import com.welvirex.R;
import com.welvirex.travelTest.shenlun.api.callback.JsonCallback;
import com.welvirex.travelTest.shenlun.bean.BaseResponse;
import com.welvirex.travelTest.shenlun.bean.CorrectOrderBean;
import com.lzy.okgo.model.Response;

import java.util.List;

class CorrectOrderInfoCallback extends JsonCallback<BaseResponse<CorrectOrderBean>> {
    final CorrectOrderActivity activity;

    /**
     * Price id to preselect, or -1 for none. It is compared with getId(), not used as an index.
     */
    final int position;

    CorrectOrderInfoCallback(CorrectOrderActivity activity, int position) {
        this.activity = activity;
        this.position = position;
    }

    @Override
    public void onSuccess(Response<BaseResponse<CorrectOrderBean>> response) {
        BaseResponse<CorrectOrderBean> infoBaseResponse = response.body();
        if (infoBaseResponse.getResultCode() == 200) {
            activity.linearLayout.setVisibility(View.VISIBLE);
            List<CorrectOrderBean.AccountItem> accountList = infoBaseResponse.getData().getAccounts();
            activity.accountItems.addAll(accountList);
            activity.orderAdapter.notifyDataSetChanged();
            List<CorrectOrderBean.PriceItem> priceItems = infoBaseResponse.getData().getPrices();
            CorrectOrderBean.PriceItem priceItem = null;
            // Seeding every id with 0 lets PriceInputWatcher find a count for each item it sums.
            for (CorrectOrderBean.PriceItem item : priceItems) {
                activity.numberMap.put(item.getId(), 0);
                if (position != -1 && position == item.getId())
                    priceItem = item;
            }
            // a preselected price id shows only that item with a count of one
            if (position != -1) {
                activity.priceItems.add(priceItem);
                activity.orderPriceAdapter.setSelectedPosition(position);
                activity.numberMap.put(position, 1);
                // Example: a preselected item priced 58 shows "58.0", since multiplying by 1.0
                // yields a double.
                activity.tvNeedPayMoney.setText(String.valueOf(priceItem.getPrice() * 1.0));
            } else {
                activity.priceItems.addAll(priceItems);
            }
            activity.orderPriceAdapter.notifyDataSetChanged();
            activity.act = infoBaseResponse.getData().getAct();
            String title = activity.act.getTitle();
            if (!TextUtils.isEmpty(title)) {
                activity.vActTitle.setVisibility(View.VISIBLE);
                activity.tvActTitle.setVisibility(View.VISIBLE);
                activity.tvActTitle.setText(title);
            }
        } else {
            activity.showToast(infoBaseResponse.getMessage());
        }
    }

    @Override
    public void onError(Response<BaseResponse<CorrectOrderBean>> response) {
        super.onError(response);
        activity.showToastById(R.string.net_error);
    }
}
