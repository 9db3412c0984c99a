/*
 * Turns the buy-info response for a video analysis course into a payment screen. onSuccess parses
 * the JSON and, only for result code 200 with data present, fills a BuyNowBean.DataBean with a
 * course built from the response and the video price, then starts PayActivity with it and the
 * course id. Any other response does nothing, and a request failure toasts the error code.
 */
package com.welvirex.travelTest.shenlun.fragment;

import android.content.Intent;

import com.welvirex.bean.BuyNowBean;
import com.welvirex.network.callback.ResponseCallback;
import com.welvirex.travelTest.been.VideoBuyInfo;
import com.welvirex.travelTest.shenlun.bean.CatoryCorrectInfo;
import com.welvirex.travelTest.utils.JsonStorageUtils;
import com.welvirex.ui.activity.PayActivity;
import com.welvirex.utils.ToastUtils;

// 视频解析购买信息回调，成功后跳转支付页
class VideoBuyCallback implements ResponseCallback {

    private final CorrectInfoFragment fragment;
    private final CatoryCorrectInfo.CatoryCorrectItem.DetailBean detailBean;
    private final int courseId;

    VideoBuyCallback(CorrectInfoFragment fragment, CatoryCorrectInfo.CatoryCorrectItem.DetailBean detailBean, int courseId) {
        this.fragment = fragment;
        this.detailBean = detailBean;
        this.courseId = courseId;
    }

    @Override
    public void onSuccess(String response) {
        VideoBuyInfo videoBuyInfo = JsonStorageUtils.fromJson(response, VideoBuyInfo.class);
        if (videoBuyInfo != null && videoBuyInfo.getResultCode().equals("200")) {
            VideoBuyInfo.DataBean dataBean = videoBuyInfo.getData();
            if (dataBean != null) {
                Intent intent = new Intent(fragment.getContext(), PayActivity.class);
                BuyNowBean.DataBean dataBeanDetail = new BuyNowBean.DataBean();
                BuyNowBean.DataBean.CourseBean dataCourse = new BuyNowBean.DataBean.CourseBean();
                // Active time, voucher, intent type and price come from the response; the buy tip,
                // name and the course's own type of 12 are fixed, and the amount is the video's
                // price from detailBean.
                dataCourse.setActiveTime(dataBean.getTime());
                dataCourse.setBuyTip("视频解析课购买后不支持退课");
                dataCourse.setCName("申论视频解析");
                dataCourse.setType(12);
                dataCourse.setCourseamount(detailBean.getVideo().getPrice());
                dataBeanDetail.setCourse(dataCourse);
                dataBeanDetail.setVoucher(dataBean.getVoucher());
                intent.putExtra("data", dataBeanDetail);
                // courseId goes out twice, under courseId and externalno, and price is sent as a
                // string.
                intent.putExtra("courseId", courseId);
                intent.putExtra("flag", false);
                intent.putExtra("type", dataBean.getType());
                intent.putExtra("externalno", courseId);
                intent.putExtra("price", dataBean.getPrice() + "");
                fragment.getContext().startActivity(intent);
            }
        }
    }

    @Override
    public void onError(String errorCode, int errorType) {
        ToastUtils.showToastMessage(fragment.getContext(), errorCode);
    }
}
