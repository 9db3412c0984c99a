/*
 * Handles the group-buy reply for the live detail screen. On result 200 it stores the data and
 * broadcasts it under the "collage" action. It rebuilds collageList from the price tiers, with the
 * last tier selected, and uses summer.isEnable() to choose between showing the group-buy buttons
 * and hiding both buy layouts. It then fills the original and lowest prices and splits the
 * remaining seconds into countdown fields. The click listeners it installs hold this callback and
 * reach the activity through its activity field.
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
import com.welvirex.travelTest.utils.JsonStorageUtils;
import com.welvirex.utils.ToastUtils;

import java.util.List;

class LiveDetailsGroupPurchaseCallback implements ResponseCallback {
        final LiveDetailsActivity activity;
        LiveDetailsGroupPurchaseCallback(LiveDetailsActivity detailsActivity){
            activity=detailsActivity;
        }

            @Override
            public void onSuccess(String response) {
                // A reply that arrives after the screen has begun finishing is dropped, so the
                // views of a closing activity are left alone.
                if (activity.isFinishing()) {
                    return;
                }
                try {
                    if (!TextUtils.isEmpty(response)) {
                        GroupPurchaseBean entity = JsonStorageUtils.fromJson(response, GroupPurchaseBean.class);
                        if (entity.getResultCode().equals("200")) {
                            //显示倒计时和拼团价格
                            activity.mDownTime.setVisibility(View.VISIBLE);
                            activity.collageData = entity.getData();
                            Intent inMain = new Intent("collage");
                            inMain.putExtra("data", activity.collageData);
                            activity.sendBroadcast(inMain);
                            List<GroupPurchaseBean.DataBean.RangeBean> range = entity.getData().getRange();
                            // The last tier's money is shown as the group price, and the loop
                            // below marks that same last tier as the selected one.
                            activity.mCollage_price_view.setText("￥" + range.get(range.size() - 1).getMoney());
                            //填充拼团规则和价格数据
                            activity.collageList.clear();
                            // The list is cleared first, so a repeated reply replaces the tiers
                            // instead of appending a second copy.
                            for (int i = 0; i < range.size(); i++) {
                                if (i == range.size() - 1) {
                                    activity.collageList.add(new MyCollageBean(range.get(i).getId(), range.get(i).getMoney(), range.get(i).getNumber(), true));
                                } else {
                                    activity.collageList.add(new MyCollageBean(range.get(i).getId(), range.get(i).getMoney(), range.get(i).getNumber(), false));
                                }
                            }
                            // When isEnable is true, the group-buy row appears only if collageFlag
                            // is 0, and both purchase buttons get listeners. When it is false, the
                            // group-buy row and the normal buy layout are both hidden.
                            activity.isSellOut = activity.collageData.getSummer().isEnable();
                            if (activity.isSellOut) {
                                if (activity.collageFlag==0){
                                    activity.mCollage_buy_layout.setVisibility(View.VISIBLE);
                                }
                                activity.buy_layout.setVisibility(View.GONE);
                                activity.mAlone_layout.setOnClickListener(new AloneBuyClickListener(this));
                                //如果该课程参与拼团,显示拼团布局
                                activity.mCollage_layout.setOnClickListener(new LiveDetailsCollageBuyClickListener(this));
                            } else {
                                activity.mCollage_buy_layout.setVisibility(View.GONE);
                                activity.buy_layout.setVisibility(View.GONE);
                            }
                            GroupPurchaseBean.DataBean.SummerBean summer = activity.collageData.getSummer();
                            //最低价
                            String minPrice = summer.getMinPrice();
                            //原价
                            String price = summer.getPrice();
                            activity.mOriginalPrice.setText(price);
                            // setFlags replaces every existing paint flag with the strike-through
                            // flag alone, rather than adding it to the others.
                            activity.mOriginalPrice.getPaint().setFlags(Paint.STRIKE_THRU_TEXT_FLAG); //中划线
                            activity.mCollagePrice.setText(minPrice);
                            //这期拼团活动截团时间（倒计时）
                            activity.collageTotal = summer.getRemainingTime();
                            // Worked example with whole-number division: 90061 seconds gives 1
                            // day; then 90061/3600 − 24 = 1 hour; then 90061/60 − 1440 − 60 = 1
                            // minute; then 90061 − 86400 − 3600 − 60 = 1 second. Zero or less
                            // leaves the countdown fields and isCountingDown unchanged.
                            if (activity.collageTotal > 0) {
                                activity.remainDays = activity.collageTotal / (60 * 60 * 24);
                                activity.remainHours = activity.collageTotal / (60 * 60) - activity.remainDays * 24;
                                activity.remainMinutes = activity.collageTotal / 60 - activity.remainDays * 24 * 60 - activity.remainHours * 60;
                                activity.remainSeconds = activity.collageTotal - activity.remainDays * 24 * 60 * 60 - activity.remainHours * 60 * 60 - activity.remainMinutes * 60;
                                activity.tvDay.setText("" + activity.remainDays);
                                activity.tvHour.setText("" + activity.remainHours);
                                activity.tvMinute.setText("" + activity.remainMinutes);
                                activity.tvSecond.setText("" + activity.remainSeconds);
                                activity.isCountingDown = true;
                            }
                        }
                    }
                } catch (JsonSyntaxException ignore) {
                    ToastUtils.showToastResIdOnly(R.string.json_error);
                }
            }

            @Override
            public void onError(String message, int errorCode) {
                // An error only shows the message; the layouts and collageList keep their current
                // state.
                ToastUtils.showToastText(message);
            }
        }
