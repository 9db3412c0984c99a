/*
 * Handles payment results posted as message 105 with a String map in msg.obj. It first updates
 * LwgkApplication's static pay-course fields, then either leaves for a success screen or shows a
 * cancel or failure toast. Messages with any other what value are ignored.
 */
package com.welvirex.ui.activity;

import android.content.Intent;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.text.TextUtils;

import com.welvirex.LwgkApplication;
import com.welvirex.utils.PayResult2;

import org.greenrobot.eventbus.EventBus;

import java.util.Map;

class PayResultHandler extends Handler {

    final PayActivity activity;

    PayResultHandler(PayActivity payActivity, Looper mainLooper) {
        super(mainLooper);
        this.activity=payActivity;
    }

    @Override
    public void handleMessage(Message msg) {
        super.handleMessage(msg);
        // 支付结果消息
        if (msg.what == 105) {
            @SuppressWarnings("unchecked")
            PayResult2 payResult = new PayResult2((Map<String, String>) msg.obj);
            payResult.getResultInfo();
            String resultStatus = payResult.getResultStatus();
            // These static fields are written before the status is checked, so they change on
            // cancel and failure too. The type defaults to 1, becomes 2 for course types 11 and 12
            // (with an EventBus post) and 0 for type 2. Without buyNowData it stays 1.
            LwgkApplication.payCourseType =1;
            LwgkApplication.payCourseId=activity.courseId;
            if (activity.buyNowData!=null){
                if (activity.buyNowData.getCourse().getType()==11||activity.buyNowData.getCourse().getType()==12){

                    LwgkApplication.payCourseType = 2;
                    EventBus.getDefault().post("支付了");
                } else if (activity.buyNowData.getCourse().getType() == 2){
                    LwgkApplication.payCourseType = 0;
                }
            }

            // resultStatus 为“9000”则代表支付成功
            if (TextUtils.equals(resultStatus, "9000")) {
                activity.showToast("支付成功");
                // flag2 defaults to true, so a PayActivity started without that extra goes to
                // PaySucceedActivity. Only an explicit false opens CollageSuccessActivity, passing
                // externalNo, sign 1 and the pendingText order data stored by AddOrderCallback.
                boolean flag=activity.getIntent().getBooleanExtra("flag2",true);
                if (flag){
                    Intent intent = new Intent(activity,PaySucceedActivity.class);
                    activity.startActivity(intent);
                    activity.finish();
                }else {   Intent intent = new Intent(activity,CollageSuccessActivity.class);
                    intent.putExtra("id",activity.externalNo);
                    intent.putExtra("sign",1);
                    intent.putExtra("order",activity.pendingText);
                    activity.startActivity(intent);
                    activity.finish();}


            } else {
                // 判断resultStatus 为非"9000"则代表可能支付失败
                if (TextUtils.equals(resultStatus, "6001")) {
                    activity.showToast("支付取消");
                } else {
                    activity.showToast("支付失败");
                }
            }
        }
    }
}
