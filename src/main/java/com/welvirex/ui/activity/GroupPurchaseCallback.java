/*
 * Binds the group-buy reply for a face-to-face course. It rebuilds collageList from the price
 * tiers with the last tier preselected and broadcasts the group data under the "collage" action.
 * It then picks the group bar or no bar from the summer enable switch, fills the struck-through
 * original price and the group price, and splits the remaining time into countdown fields.
 * CollageItemClickListener, CollageBuyNowClickListener and ViewPagerPageListener read the
 * collageList and valid fields it sets.
 */
package com.welvirex.ui.activity;

import android.content.Intent;
import android.graphics.Paint;
import android.text.TextUtils;
import android.view.View;

import com.google.gson.JsonSyntaxException;
import com.welvirex.R;
import com.welvirex.bean.GroupPurchaseBean;
import com.welvirex.bean.MyCollageBean;
import com.welvirex.network.callback.ResponseCallback;

import java.util.ArrayList;
import java.util.List;

class GroupPurchaseCallback implements ResponseCallback {
    final FacetoFaceActivity activity;

    GroupPurchaseCallback(FacetoFaceActivity activity) { this.activity = activity; }

    @Override
    public void onSuccess(String response) {
        try {
            if (!TextUtils.isEmpty(response)) {
                GroupPurchaseBean groupPurchaseBean = activity.gson.fromJson(response, GroupPurchaseBean.class);
                if (groupPurchaseBean.getResultCode().equals("200")) {
                    activity.collageList = new ArrayList<>();
                    activity.mDownTime.setVisibility(View.VISIBLE);
                    activity.groupData = groupPurchaseBean.getData();
                    Intent intent = new Intent("collage");
                    intent.putExtra("data", activity.groupData);
                    activity.sendBroadcast(intent);
                    // range must hold at least one tier, because the last tier sets the initial
                    // group price.
                    List<GroupPurchaseBean.DataBean.RangeBean> range = groupPurchaseBean.getData().getRange();
                    activity.mCollagePriceView.setText("￥" + range.get(range.size() - 1).getMoney());
                    activity.collageList.clear();
                    for (int i = 0; i < range.size(); i++) {
                        if (i == range.size() - 1) {
                            // Only the last tier gets flag true, matching the price shown above;
                            // for example, three tiers give false, false, true.
                            activity.collageList.add(new MyCollageBean(range.get(i).getId(), range.get(i).getMoney(), range.get(i).getNumber(), true));
                        } else {
                            activity.collageList.add(new MyCollageBean(range.get(i).getId(), range.get(i).getMoney(), range.get(i).getNumber(), false));
                        }
                    }
                    activity.valid = activity.groupData.getSummer().isEnable();
                    // When group buying is enabled, both layouts get click listeners: solo buy
                    // goes straight to payment and the group option opens the tier popup. When it
                    // is disabled, both buy bars stay hidden.
                    if (activity.valid) {
                        activity.mCollageBuyLayout.setVisibility(View.VISIBLE);
                        activity.buyLayout.setVisibility(View.GONE);
                        activity.mAloneLayout.setOnClickListener(new CollageAloneClickListener(this));
                        activity.mCollageLayout.setOnClickListener(new CollageShowPopupClickListener(this));
                    } else {
                        activity.mCollageBuyLayout.setVisibility(View.GONE);
                        activity.buyLayout.setVisibility(View.GONE);
                    }

                    GroupPurchaseBean.DataBean.SummerBean summer = activity.groupData.getSummer();
                    String groupPrice = summer.getMinPrice();
                    String originalPrice = summer.getPrice();
                    activity.mOriginalPrice.setText(originalPrice);
                    // setFlags replaces any other paint flags on mOriginalPrice with the
                    // strike-through flag alone.
                    activity.mOriginalPrice.getPaint().setFlags(Paint.STRIKE_THRU_TEXT_FLAG);
                    activity.mCollagePrice.setText(groupPrice);

                    activity.collageIndex = summer.getRemainingTime();
                    // A remaining time of zero or less leaves the countdown fields and running
                    // unchanged.
                    if (activity.collageIndex > 0) {
                        // Seconds are split by integer division; for example, 90061 gives 1 day,
                        // 25 - 24 = 1 hour, 1501 - 1440 - 60 = 1 minute and 1 second.
                        activity.days = activity.collageIndex / (60 * 60 * 24);
                        activity.hours = activity.collageIndex / (60 * 60) - (activity.days * 24);
                        activity.minutes = activity.collageIndex / (60) - (activity.days * 24 * 60) - (activity.hours * 60);
                        activity.seconds = activity.collageIndex - (activity.days * 24 * 60 * 60) - (activity.hours * 60 * 60) - (activity.minutes * 60);
                        activity.tvDay.setText("" + activity.days);
                        activity.tvHour.setText("" + activity.hours);
                        activity.tvMinute.setText("" + activity.minutes);
                        activity.tvSecond.setText("" + activity.seconds);
                        // running is set only when time is left, after the four labels show the
                        // starting values.
                        activity.running = true;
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
