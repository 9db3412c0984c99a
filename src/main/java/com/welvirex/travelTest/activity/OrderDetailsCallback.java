/*
 * Handles the order-details response: it hides the mask and loading indicator, parses the JSON,
 * and on result code "200" copies the order's basic and extended info into the activity's fields
 * and views, then appends its courses to the list the adapter shows. A missing body, data, basic
 * info or extended info shows a JSON-error toast and the no-data layout, then stops. Any other
 * result code only toasts the server message. Errors show the no-data layout and the error text
 * unless the activity is finishing.
 */
package com.welvirex.travelTest.activity;

import android.text.TextUtils;
import android.view.View;

import com.bumptech.glide.Glide;
import com.welvirex.R;
import com.welvirex.common.glide.RoundedCornerTransformation;
import com.welvirex.network.callback.ResponseCallback;
import com.welvirex.travelTest.been.OrderNewDetailsBeen;
import com.welvirex.travelTest.utils.JsonStorageUtils;
import com.welvirex.travelTest.utils.ToastUtil;
import com.welvirex.utils.DensityUtils;
import com.welvirex.utils.ToastUtils;

import java.util.List;

class OrderDetailsCallback implements ResponseCallback {
    final OrderNewDetailsActivity activity;

    OrderDetailsCallback(OrderNewDetailsActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onSuccess(String json) {
        // The mask and loading indicator are cleared first so they go away on every outcome below,
        // including the early returns.
        activity.maskLayout.setVisibility(View.GONE);
        activity.dismissLoading();
        final OrderNewDetailsBeen been = JsonStorageUtils.fromJson(json, OrderNewDetailsBeen.class);
        if (been == null) {
            ToastUtil.showLongToast(R.string.json_error);
            activity.noDataLayout.setVisibility(View.VISIBLE);
            return;
        }
        final String resultCode = been.getResultCode();
        if (TextUtils.equals(resultCode, "200")) {
            final OrderNewDetailsBeen.DataBean data = been.getData();
            if (data == null) {
                ToastUtil.showLongToast(R.string.json_error);
                activity.noDataLayout.setVisibility(View.VISIBLE);
                return;
            }
            final OrderNewDetailsBeen.DataBean.BasicInfoBean basicInfo = data.getBasicInfo();
            if (basicInfo == null) {
                ToastUtil.showLongToast(R.string.json_error);
                activity.noDataLayout.setVisibility(View.VISIBLE);
                return;
            }
            // extInfo is stored on the activity before its null check, so on this early return the
            // field is left null.
            activity.extInfo =data.getExtInfo();
            if (activity.extInfo == null) {
                ToastUtil.showLongToast(R.string.json_error);
                activity.noDataLayout.setVisibility(View.VISIBLE);
                return;
            }
            // Orders of type "4" skip the icon load, so orderIcon keeps whatever it showed before.
            if (!basicInfo.getType().equals("4")) {
                Glide.with(activity).load(basicInfo.getIcon()).asBitmap() //强制Glide返回一个Bitmap对象
                        .transform(new RoundedCornerTransformation(activity, DensityUtils.dpToPx(activity, 10.0F)))
                        .placeholder(R.drawable.glfz_placeholder)
                        .error(R.drawable.glfz_placeholder)
                        .into(activity.orderIcon);
            }
            activity.titleText.setText(basicInfo.getTitle());
            activity.logisticsData = basicInfo.getDeliveryId();//平台物流单号
            // A delivery id of "-1" hides both the logistics and carry layouts; any other value
            // leaves their visibility unchanged.
            if (TextUtils.equals(activity.logisticsData, "-1")) {
                activity.seeLogisticsLayout.setVisibility(View.GONE);
                activity.carryLayout.setVisibility(View.GONE);
            }
            // Appending "" converts the order number to text, e.g. 1024 becomes "1024".
            activity.orderNumberToCancel = basicInfo.getOrderNumber() + "";
            //扩展信息item
            activity.bindOrder(basicInfo, activity.extInfo);
            //课程列表
            activity.goodsId = activity.extInfo.getGoodsId();//商品id
            activity.prizeId = activity.extInfo.getRewardId();//奖品id
            final List<OrderNewDetailsBeen.DataBean.GoodCoursesBean> goodCourses = data.getGoodCourses();
            // Courses are appended to whatever goodCourses already holds; a null list adds
            // nothing, but the adapter is still notified.
            if (goodCourses != null)
                activity.goodCourses.addAll(goodCourses);
            activity.adapter.notifyDataSetChanged();
        } else {
            ToastUtil.showShortToast(been.getMessage());
        }
    }

    @Override
    public void onError(String error, int code) {
        // A finishing activity gets no view updates and no toast.
        if (activity.isFinishing()) return;
        activity.maskLayout.setVisibility(View.GONE);
        activity.dismissLoading();
        activity.noDataLayout.setVisibility(View.VISIBLE);
        ToastUtils.showToastMessage(activity, error);
    }
}
