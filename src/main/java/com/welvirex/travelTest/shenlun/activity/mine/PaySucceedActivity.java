/*
 * Shows a payment-success screen that counts down and then closes itself together with
 * CorrectOrderActivity.instance, or closes both at once when the back or return-now view is
 * tapped. initListeners builds a TimerHandler, clears any earlier timer, creates a fresh Timer and
 * PaySucceedCountdownTask through tintStatusBar, then schedules the task to run at once and every
 * 1000 ms after. TimerHandler turns each TIMER_MSG carrying remaining milliseconds into the
 * countdown text and finishes both screens once the value is zero or below. The Timer and
 * countdown are static, so every instance shares them, and cancelTimer resets them before setup
 * and in onDestroy.
 */
package com.welvirex.travelTest.shenlun.activity.mine;

import android.os.Handler;
import android.os.Message;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.welvirex.R;
import com.welvirex.travelTest.shenlun.base.BaseActivity;

import java.lang.ref.WeakReference;
import java.util.Timer;
import java.util.TimerTask;

/**
 *
 * 支付成功
 */
public class PaySucceedActivity extends BaseActivity {

    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.auto_view)
    TextView tvTimer;   //  计时

    long timeoutMillis = 3000;  //  计时总时间


    @Override
    public void initListeners() {
        handler = new TimerHandler(this, tvTimer);
        //避免多次初始化Timer
        cancelTimer();
        //开启计时器
        tintStatusBar();

        // Must run after tintStatusBar, since the static timer is null until it is created there;
        // a delay of 0 gives the first tick at once, with 1000 ms between later ones.
        timer.schedule(timerTask, 0, 1000);
    }

    @OnClick({R.id.rl_back, R.id.now_view})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            //  返回
            case R.id.rl_back:
                finish();
                if (CorrectOrderActivity.instance != null) CorrectOrderActivity.instance.finish();
                break;
            //  立即返回
            case R.id.now_view:
                finish();
                if (CorrectOrderActivity.instance != null) CorrectOrderActivity.instance.finish();
                break;
        }
    }


    Handler handler;
    private static Timer timer;
    private TimerTask timerTask;
    static long countdown = 0;
    private static final int TIMER_MSG = 101;

    /**
     * 倒计时
     */
    public void tintStatusBar() {
        timerTask = new PaySucceedCountdownTask(this);//每隔1.0秒发送一次消息
        timer = new Timer();
    }

    /**
     * The null checks make repeated calls harmless, and nulling the static fields lets a later
     * tintStatusBar build a new Timer, because a cancelled Timer accepts no new tasks.
     */
    public void cancelTimer() {
        if (timer != null) {
            timer.cancel();
            timer = null;
        }
        if (timerTask != null) {
            timerTask.cancel();
            timerTask = null;
        }
        countdown = 0;
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        cancelTimer();
    }

    private static class TimerHandler extends Handler {
        private final WeakReference<PaySucceedActivity> activityRef;
        private TextView countdownView;

        TimerHandler(PaySucceedActivity activity, TextView countdownView) {
            activityRef = new WeakReference<>(activity);
            this.countdownView = countdownView;
        }

        @Override
        public void handleMessage(Message msg) {
            PaySucceedActivity activity = activityRef.get();
            if (activity == null) {
                return;
            }
            switch (msg.what) {
                case TIMER_MSG:
                    // TIMER_MSG messages must carry a Long in obj; integer division drops the
                    // remainder, so 2500 ms shows as 2 and anything under 1000 shows as 0.
                    long mMillis = (long) msg.obj;
                    countdownView.setText(mMillis / 1000 + "秒后回到主页");
                    if (mMillis <= 0) {
                        if (timer != null) {
                            timer.cancel();
                        }
                        countdown = 0;
                        activity.finish();
                        if (CorrectOrderActivity.instance != null) CorrectOrderActivity.instance.finish();
                    }
                    break;
            }
        }
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_pay_succeed;
    }
}
