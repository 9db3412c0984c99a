/*
 * Handles the server's reply to an order submission from PayActivity. A parsed reply either starts
 * the payment, goes straight to the success page, or shows an error toast. The order data stored
 * in pendingText is later read by PayResultHandler when a payment succeeds.
 */
package com.welvirex.ui.activity;

import android.content.Intent;
import android.widget.Toast;

import com.welvirex.LwgkApplication;
import com.welvirex.R;
import com.welvirex.bean.AddOrderModel;
import com.welvirex.network.callback.ResponseCallback;
import com.welvirex.travelTest.utils.JsonStorageUtils;

import org.greenrobot.eventbus.EventBus;

class AddOrderCallback implements ResponseCallback {

    final PayActivity activity;


    AddOrderCallback(PayActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onSuccess(String s) {

        // A null result means the body could not be parsed into an AddOrderModel, and the
        // json_error string is shown instead.
        AddOrderModel addOrderModel = JsonStorageUtils.fromJson(s, AddOrderModel.class);
        if (addOrderModel != null) {

            if (addOrderModel.getResultCode().equals("200")) {
                activity.pendingText = addOrderModel.getData();
                // pendingText must be set before requestPayment, because the success path of
                // PayResultHandler passes it on as the "order" extra.
                activity.requestPayment(activity.pendingText);
            } else if (addOrderModel.getResultCode().equals("7014")) {
                // Code 7014 opens PaySucceedActivity without any payment request. The static
                // fields are set as in PayResultHandler: type 1 by default, 2 for course types 11
                // or 12 (with an EventBus post), and 0 for type 2. This branch requires buyNowData
                // and its course to be loaded already.
                LwgkApplication.payCourseType =1;
                LwgkApplication.payCourseId=activity.courseId;
                LwgkApplication.payCourseName= activity.buyNowData.getCourse().getCName();
                if (activity.buyNowData.getCourse().getType()==11||activity.buyNowData.getCourse().getType()==12){
                    LwgkApplication.payCourseType = 2;
                    EventBus.getDefault().post("支付了");
                }else if (activity.buyNowData.getCourse().getType()==2){
                    LwgkApplication.payCourseType = 0;
                }

                Toast.makeText(activity, "支付成功", Toast.LENGTH_SHORT).show();
                Intent intent = new Intent(activity, PaySucceedActivity.class);
                activity.startActivity(intent);
                activity.finish();
            } else {
                activity.showToast(addOrderModel.getMessage());
            }
        } else {
            activity.showToastRes(R.string.json_error);
        }
    }

    @Override
    public void onError(String errorMsg, int errorCode) {
        activity.showToast(errorMsg);
    }
}
