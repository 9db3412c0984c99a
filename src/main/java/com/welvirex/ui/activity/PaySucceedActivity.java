/*
 * Shows the payment-success screen, closes the checkout screen and one detail screen, and runs a
 * repeating countdown. onCreate finishes PayActivity.instance, picks the detail screen by
 * LwgkApplication.payCourseType, records payType 2 and posts an EventBus event. It then starts a
 * Timer that ticks every second with no initial delay; cancelTimer stops both the timer and its
 * task.
 */
package com.welvirex.ui.activity;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.view.View;
import android.widget.TextView;

import com.welvirex.LwgkApplication;
import com.welvirex.R;

import java.util.Timer;
import java.util.TimerTask;

/**
 * 商品支付成功时调用
 */
public class PaySucceedActivity
        extends Activity {
    private final int requestCode = 0x65;
    String pageTag;
    TextView autoView;
    Timer countdownTimer;
    private TimerTask countdownTask;
    private TextView nowView;
    /**
     * 3000 ms; initTimer resets this value and elapsedMillis before each new timer.
     */
    long delayMillis = 1000 * 3;
    long elapsedMillis = 0;
    Handler handler = new PaySucceedHandler(this);

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_pay_succeed);
        nowView = (TextView) findViewById(R.id.now_view);
        autoView = (TextView) findViewById(R.id.auto_view);
        TextView baseTitle = (TextView) findViewById(R.id.base_view);
        baseTitle.setText("支付成功");
        if (PayActivity.instance != null) {
            PayActivity.instance.finish();
        }
        // payCourseType 1 closes LiveDetailsActivity and 0 closes FacetoFaceActivity; any other
        // value closes neither.
        if (LwgkApplication.payCourseType == 1) {
            if (LiveDetailsActivity.instance != null) {
                LiveDetailsActivity.instance.finish();
            }
        } else if (LwgkApplication.payCourseType == 0) {
            if (FacetoFaceActivity.instance != null) {
                FacetoFaceActivity.instance.finish();
            }
        }
        Intent intent = this.getIntent();
        if (intent != null) {

            int type = intent.getIntExtra("payType", 0);
            if (type == 2) {
                LwgkApplication.payType = 2;
                org.greenrobot.eventbus.EventBus.getDefault().post("支付了");
            }
            pageTag = intent.getStringExtra("tag");
        }

        nowView.setOnClickListener(new PaySucceedConfirmClick(this));
        initTimer();
        // Runs the task at once, then every 1000 ms.
        countdownTimer.schedule(countdownTask, 0, 1000);
    }

    /**
     * Creates a fresh Timer and task, because a cancelled Timer cannot accept new tasks and a
     * TimerTask can be scheduled only once.
     */
    public void initTimer() {
        delayMillis = 1000 * 3;
        elapsedMillis = 0;
        countdownTask = new PaySucceedCountdownTask(this);
        countdownTimer = new Timer();
    }

    /**
     * Nulls both references, so a second call does nothing.
     */
    public void cancelTimer() {
        if (countdownTimer != null) {
            countdownTimer.cancel();
            countdownTimer = null;
        }
        if (countdownTask != null) {
            countdownTask.cancel();
            countdownTask = null;
        }
    }

    public void onBack(View view) {
        this.finish();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Stops the handler and timer so that no tick runs after the activity is gone.
        handler.removeCallbacksAndMessages(null);
        cancelTimer();
    }
}
