/*
 * Turns the purchase-info response for an analysis video into a launch of PayActivity. The JSON is
 * parsed into VideoBuyInfo. Only result code "200" with non-null data opens the screen; a null
 * parse result or any other code is dropped silently, and onError shows the message as a toast.
 */
package com.welvirex.travelTest.adapter;

import android.content.Intent;

import com.welvirex.bean.BuyNowBean;
import com.welvirex.network.callback.ResponseCallback;
import com.welvirex.travelTest.been.VideoBuyInfo;
import com.welvirex.travelTest.utils.JsonStorageUtils;
import com.welvirex.ui.activity.PayActivity;
import com.welvirex.utils.ToastUtils;

class BuyInfoCallback implements ResponseCallback {
    final AnasycInfoAdapter adapter;
    /**
     * The price taken from the item when the request was made. It becomes the course amount, while
     * the "price" extra comes from the server data instead.
     */
    final double price;
    /**
     * The video id that was posted. It is sent both as the "courseId" extra and as the
     * "externalno" extra.
     */
    final int courseId;

    BuyInfoCallback(AnasycInfoAdapter anasycInfoAdapter, double d, int i) {
        this.adapter = anasycInfoAdapter;
        this.price = d;
        this.courseId = i;
    }

    @Override
    public void onSuccess(String str) {
        VideoBuyInfo videoBuyInfo = JsonStorageUtils.fromJson(str, VideoBuyInfo.class);
        if (videoBuyInfo != null && videoBuyInfo.getResultCode().equals("200")) {
            VideoBuyInfo.DataBean data = videoBuyInfo.getData();
            if (data != null) {
                Intent intent = new Intent(this.adapter.context, PayActivity.class);
                BuyNowBean.DataBean dataBean = new BuyNowBean.DataBean();
                BuyNowBean.DataBean.CourseBean courseBean = new BuyNowBean.DataBean.CourseBean();
                // Only the active time comes from the response. The tip and name strings and type
                // 12 are fixed here, and the amount is the locally held price.
                courseBean.setActiveTime(data.getTime());
                courseBean.setBuyTip("视频解析课购买后不支持退课");
                courseBean.setCName("申论视频解析");
                courseBean.setType(12);
                courseBean.setCourseamount(this.price);
                dataBean.setCourse(courseBean);
                dataBean.setVoucher(data.getVoucher());
                intent.putExtra("data", dataBean);
                intent.putExtra("courseId", this.courseId);
                intent.putExtra("flag", true);
                intent.putExtra("type", data.getType());
                intent.putExtra("externalno", this.courseId);
                intent.putExtra("price", "" + data.getPrice());
                this.adapter.context.startActivity(intent);
            }
        }
    }

    @Override
    public void onError(String str, int i) {
        ToastUtils.showToastMessage(this.adapter.context, str);
    }
}
