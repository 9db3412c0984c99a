/*
 * Fills the order details screen from the order-info reply. After parsing OrderInfoModel and
 * checking for result code "200", it writes course, shipping trace, coupon, recommended course,
 * group-buy, order and price data into the activity's views in that order. Whether the shipping,
 * coupon, recommendation and button areas are shown is decided here from flags in the reply, so
 * the layout matches the order's state only after this callback has run.
 */
package com.welvirex.ui.activity;

import android.text.TextUtils;
import android.view.View;

import com.google.gson.JsonSyntaxException;
import com.welvirex.R;
import com.welvirex.bean.OrderInfoModel;
import com.welvirex.network.callback.ResponseCallback;
import com.welvirex.utils.ImageLoadUtils;

import java.util.List;

class OrderDetailsCallback implements ResponseCallback {
    final OrderDetailsActivity activity;

    OrderDetailsCallback(OrderDetailsActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onSuccess(String json) {
        try {
            if (!TextUtils.isEmpty(json)) {
                OrderInfoModel orderInfoModel = activity.gson.fromJson(json, OrderInfoModel.class);
                if (orderInfoModel.getResultCode().equals("200")) {

                    OrderInfoModel.DataBean data = orderInfoModel.getData();

                    OrderInfoModel.DataBean.CourseBean course = data.getCourse();
                    // Issend equal to 1 shows the shipping section. A non-empty trace list then
                    // gets a new TraceAdapter, and a null or empty list shows noSendInfoView
                    // instead; any other Issend value leaves the section as it was.
                    if (course.getIssend() == 1) {
                        activity.firstLayout.setVisibility(View.VISIBLE);
                        List<OrderInfoModel.DataBean.Trac> trac = data.getTrac();
                        if (trac != null && trac.size() > 0) {
                            // TraceAdapter is an inner class, so it is created through the
                            // activity instance.
                            OrderDetailsActivity.TraceAdapter traceAdapter = activity.new TraceAdapter(trac);
                            activity.firstLayout.setAdapter(traceAdapter);
                        } else {
                            activity.noSendInfoView.setVisibility(View.VISIBLE);
                        }


                    }
                    ImageLoadUtils.loadImage(activity, course.getIcon(), activity.imageView);
                    activity.titleView.setText(course.getName());

                    // Each teacher name is followed by a space, so two teachers "A" and "B" give
                    // "A B " with a trailing space.
                    StringBuilder name = new StringBuilder();
                    for (int i = 0; i < course.getTeacher().size(); i++) {
                        name.append(course.getTeacher().get(i).getName()).append(" ");
                    }

                    activity.nameView.setText(name.toString());


                    activity.date2View.setText("课程有效期:" + course.getActiveTime());
                    activity.dateView.setText("开课时间:" + course.getStartDate());

                    // Isvouchers 0 hides the used-coupon row; any other value shows it with the
                    // voucher value as plain text.
                    if (data.getOrder().getIsvouchers() == 0) {
                        activity.usedCouponLayout.setVisibility(View.GONE);
                    } else {
                        activity.usedCouponLayout.setVisibility(View.VISIBLE);
                        OrderInfoModel.DataBean.OrderBean order = data.getOrder();
                        activity.couponView.setText(String.valueOf(order.getVouchersvalue()));
                    }

                    List<OrderInfoModel.DataBean.LikeCourseBean> listBeen = data.getLikeCourse();
                    if (listBeen == null || listBeen.size() == 0) {
                        activity.likeLayout.setVisibility(View.GONE);
                    } else {
                        // Recommended courses are appended to likeCourses, not replaced, and then
                        // the adapter is told to redraw.
                        activity.likeCourses.addAll(listBeen);
                        activity.likeCourseAdapter.notifyDataSetChanged();
                    }


                    OrderInfoModel.DataBean.OrderBean order = data.getOrder();

                    OrderInfoModel.DataBean.OrderBean.GbBean gb = order.getGb();
                    // Group-buy data is optional; when gb is null these views keep their previous
                    // text. Statuses 0 to 4 map to in-progress, succeeded, failed, refunding and
                    // refunded labels, and any other status leaves mCollageType unchanged.
                    if (gb != null) {
                        activity.mCollageNummber.setText(gb.getTotalNumber() + "");
                        activity.mCollageTime.setText(gb.getSuccessTime());
                        int status = gb.getStatus();
                        if (status == 0) {
                            activity.mCollageType.setText("团购中");
                        } else if (status == 1) {
                            activity.mCollageType.setText("团购成功");
                        } else if (status == 2) {
                            activity.mCollageType.setText("团购失败");
                        } else if (status == 3) {
                            activity.mCollageType.setText("退款中");
                        } else if (status == 4) {
                            activity.mCollageType.setText("退款成功");
                        }
                    }

                    activity.orderNumberView.setText(order.getOrderNumber());
                    activity.orderDateView.setText(order.getCreatedate());

                    // Status 0, shown as unpaid, displays cancel and pay and hides service. Status
                    // 1 does the reverse and labels pay type 0 as Alipay and any other value as
                    // WeChat Pay. Other statuses leave the buttons and the label untouched.
                    if (order.getStatus() == 0) {
                        activity.cancelButton.setVisibility(View.VISIBLE);
                        activity.payButton.setVisibility(View.VISIBLE);
                        activity.serviceButton.setVisibility(View.GONE);
                        activity.payTypeView.setText("未付款");
                    } else if (order.getStatus() == 1) {
                        activity.cancelButton.setVisibility(View.GONE);
                        activity.payButton.setVisibility(View.GONE);
                        activity.serviceButton.setVisibility(View.VISIBLE);
                        if (order.getPayType() == 0) {
                            activity.payTypeView.setText("支付宝支付");
                        } else {
                            activity.payTypeView.setText("微信支付");
                        }
                    }

                    // Amounts are shown as returned, with the yuan sign in front and no formatting
                    // or rounding.
                    activity.orderPriceView.setText("￥" + order.getOrderamount());
                    activity.freightView.setText("￥" + order.getFreight());
                    activity.payAmountView.setText("￥" + order.getFinalamount());
                }
            }
        } catch (JsonSyntaxException e) {
            activity.showToastRes(R.string.json_error);
        }
    }

    @Override
    public void onError(String message, int resId) {
        activity.showToast(message);
    }
}
