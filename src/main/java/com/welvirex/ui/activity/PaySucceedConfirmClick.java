/*
 * Handles the confirm button on the payment-success screen. It posts a success event, picks the
 * next screen from the application-wide payCourseType, and then closes this screen.
 */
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
        // Types 1 and 0 open a course screen for payCourseId, with type 0 also passing
        // payCourseName. Type 2 posts a second event, and any other type goes home only when
        // pageTag is null.
        if (LwgkApplication.payCourseType == 1) {
            Intent intent = new Intent(activity, LiveDetailsActivity.class);
            intent.putExtra("id", LwgkApplication.payCourseId);
            activity.startActivity(intent);
        } else if (LwgkApplication.payCourseType == 0) {
            Intent intent = new Intent(activity, FacetoFaceActivity.class);
            intent.putExtra("id", LwgkApplication.payCourseId);
            intent.putExtra("name", LwgkApplication.payCourseName);
            activity.startActivity(intent);
        } else if (LwgkApplication.payCourseType == 2) {


            org.greenrobot.eventbus.EventBus.getDefault().post("videoPaySuccess");

            activity.finish();
        } else {
            // When pageTag is set, the screen just finishes without starting anything.
            if (activity.pageTag == null) {
                Intent intent = new Intent(activity, HomeActivity.class);
                activity.startActivity(intent);
            }
        }
        activity.finish();

    }
}
