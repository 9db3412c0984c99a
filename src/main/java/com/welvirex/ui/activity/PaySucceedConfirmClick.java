package com.welvirex.ui.activity;

import android.content.Intent;
import android.view.View;

import com.welvirex.LwgkApplication;

class PaySucceedConfirmClick implements View.OnClickListener {
    final PaySucceedActivity activity;

    PaySucceedConfirmClick(PaySucceedActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        org.greenrobot.eventbus.EventBus.getDefault().post("支付宝支付成功");
        if (LwgkApplication.payCourseType == 1) {
            Intent intent2 = new Intent(activity, LiveDetailsActivity.class);
            intent2.putExtra("id", LwgkApplication.payCourseId);
            activity.startActivity(intent2);
        } else if (LwgkApplication.payCourseType == 0) {
            Intent intent2 = new Intent(activity, FacetoFaceActivity.class);
            intent2.putExtra("id", LwgkApplication.payCourseId);
            intent2.putExtra("name", LwgkApplication.payCourseName);
            activity.startActivity(intent2);
        } else if (LwgkApplication.payCourseType == 2) {


            org.greenrobot.eventbus.EventBus.getDefault().post("videoPaySuccess");

            activity.finish();
        } else {
            if (activity.pageTag == null) {
                Intent intent2 = new Intent(activity, HomeActivity.class);
                activity.startActivity(intent2);
            }
        }
        activity.finish();

    }
}
