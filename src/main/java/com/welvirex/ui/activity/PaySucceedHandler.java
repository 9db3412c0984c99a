/*
 * Drives the payment-success countdown. Each message 101 carries the remaining milliseconds, which
 * are shown as whole seconds in a text chosen by payCourseType. Once the remaining time is zero or
 * less, it cancels countdownTimer, posts the success event and navigates the same way
 * PaySucceedConfirmClick does. The timer and the button therefore lead to the same screen.
 */
package com.welvirex.ui.activity;

import android.content.Intent;
import android.os.Handler;
import android.os.Message;

import com.welvirex.LwgkApplication;

class PaySucceedHandler extends Handler {
    final PaySucceedActivity activity;

    PaySucceedHandler(PaySucceedActivity activity) {
        this.activity = activity;
    }

    @Override
    public void handleMessage(Message msg) {
        if (msg.what == 101) {

            // msg.obj must be a boxed Long, because any other boxed type throws on this cast. For
            // example, 4500 ms shows as 4 seconds because of integer division.
            long elapsed = (long) msg.obj;
            if (LwgkApplication.payCourseType == 3) {
                activity.autoView.setText(elapsed / 1000 + "秒后返回到申论刷题页");
            } else if (LwgkApplication.payCourseType == 2) {
                activity.autoView.setText(elapsed / 1000 + "秒后自动返回即可观看");
            } else {
                activity.autoView.setText(elapsed / 1000 + "秒后回到课程详情页");
            }
            if (elapsed <= 0) {
                activity.countdownTimer.cancel();
                // Clears the activity's stored remaining time along with stopping the timer.
                activity.elapsedMillis = 0;
                org.greenrobot.eventbus.EventBus.getDefault().post("支付宝支付成功");

                if (LwgkApplication.payCourseType == 1) {
                    Intent intent = new Intent(activity, LiveDetailsActivity.class);
                    intent.putExtra("id", LwgkApplication.payCourseId);
                    activity.startActivity(intent);
                    activity.finish();
                } else if (LwgkApplication.payCourseType == 0) {
                    Intent intent = new Intent(activity, FacetoFaceActivity.class);
                    intent.putExtra("id", LwgkApplication.payCourseId);
                    intent.putExtra("name", LwgkApplication.payCourseName);
                    activity.startActivity(intent);
                    activity.finish();
                } else if (LwgkApplication.payCourseType == 2) {

                    org.greenrobot.eventbus.EventBus.getDefault().post("videoPaySuccess");
                    activity.finish();
                } else {
                    if (activity.pageTag == null) {
                        Intent intent = new Intent(activity, HomeActivity.class);

                        activity.startActivity(intent);
                        activity.finish();
                    } else {
                        activity.finish();
                    }
                }

            }
        }

    }
}
