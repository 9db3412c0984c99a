/*
 * Password recovery screen: the user enters an 11-character phone number, requests an SMS code,
 * enters the 6-character code and the new password twice, then submits. The send-code button acts
 * only while sendEnabled is true, and it opens a verification dialog whose VerifyResultCallback
 * receives the phone number. requestShortCode posts the phone, a fixed type "1" and the randStr
 * and ticket values through its own OkHttpClient. submitReset validates the fields in order, and
 * resetPassword hashes both passwords with MD5 and posts them. The countdown fields and the
 * handler are shared with CountdownRunnable and the callbacks through this activity, and pending
 * handler tasks are cleared in onDestroy.
 */
package com.welvirex.ui.activity;

import android.os.Bundle;
import android.os.Handler;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import com.welvirex.R;
import com.welvirex.base.BaseActivity;
import com.welvirex.constants.AppConfig;
import com.welvirex.network.HttpClient;
import com.welvirex.utils.Dialogs;
import com.welvirex.utils.LogUtils;
import com.welvirex.utils.RequestBodies;
import com.welvirex.utils.UserUtils;
import com.welvirex.widget.NullMenuEditText;

import okhttp3.Call;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.RequestBody;

public class FindpwdActivity extends BaseActivity implements View.OnClickListener {
    //button
    private Button findButton;
    /**
     * Tapping it starts the send-code flow, which is gated by sendEnabled in onClick.
     */
    TextView checkCodeButton; // 获取验证码
    //eye小眼睛
    ImageView eyeImageView;
    ImageView eyeImageView2;
    //状态显示
    private TextView phoneHintView;
    //编辑框
    private NullMenuEditText phoneEdit;
    NullMenuEditText checkCodeEdit; //验证码
    NullMenuEditText firstPwdEdit;
    NullMenuEditText secondPwdEdit;

    //获取验证码  以否倒计时  倒计时秒数   以否在重新发送
    boolean sendEnabled = true;
    //处理延时任务的Handler handler
    Handler handler = new Handler();
    //验证码格式控制1分钟 一次发送验证码
    private final int COUNTDOWN_SECONDS = 60;
    /**
     * Starts at COUNTDOWN_SECONDS (60); CountdownRunnable is constructed with this activity, so it
     * can reach these counters.
     */
    int countdown = COUNTDOWN_SECONDS;
    boolean counting = false,resending = false;

    //定时器
    Runnable countdownRunnable = new CountdownRunnable(this);

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_findpwd);
        // initViews must run first: bindListeners uses findButton and checkCodeButton, which are
        // only assigned there, and calling it earlier would throw a NullPointerException.
        initViews();
        bindListeners();
    }
    /**
     * 绑定控件点击事件
     */
    private void bindListeners() {
        findButton.setOnClickListener(this);
        checkCodeButton.setOnClickListener(this);
    }

    /**
     * 监听返回键操作
     */
    public void onBack(View view) {
        // Public with a single View parameter, as an android:onClick layout attribute requires.
        this.finish();
    }
    /**
     * 初始化页面变量
     */
    private void initViews() {
        //返回
        TextView titleView = findViewById(R.id.base_view);
        titleView.setText("找回密码");
        //button
        checkCodeButton = findViewById(R.id.find_checked_bt);
        findButton = findViewById(R.id.find_bt);
        //小眼睛
        eyeImageView = findViewById(R.id.eyeImage);
        eyeImageView2 = findViewById(R.id.eyeImage2);
        //input
        phoneEdit = findViewById(R.id.find_phone_et);
        checkCodeEdit = findViewById(R.id.find_checked_et);
        firstPwdEdit = findViewById(R.id.find_first_pwd);
        secondPwdEdit = findViewById(R.id.find_second_pwd);
        //显示1
        phoneHintView = findViewById(R.id.find_tv1);
        String findPhone = phoneHintView.getText().toString().trim();
        // Styles the last four characters of the hint text, e.g. a 20-character text gets a span
        // over indices 16 to 20.
        CharSequence byBuilder = applySearveSpan(findPhone, findPhone.length()-4,findPhone.length());
        // SPANNABLE keeps the applied spans on the TextView instead of flattening them to plain
        // text.
        phoneHintView.setText(byBuilder, TextView.BufferType.SPANNABLE);
        phoneHintView.setOnClickListener(new OpenKefuClickListener(this));
        //点击小眼睛控制密码明文
        eyeImageView.setOnClickListener(new PasswordVisibilityToggleListener(this));
        eyeImageView2.setOnClickListener(new ConfirmPasswordVisibilityToggleListener(this));
    }

    /**
     * 覆写点击事件
     * @param v
     */
    @Override
    public void onClick(View v) {
        // Both ids are registered in bindListeners; clicks on other views fall through without
        // action.
        switch (v.getId()) {
            case R.id.find_checked_bt:
                // While sendEnabled is false, a tap does nothing and shows no message.
                if (sendEnabled) {
                    final String phone = phoneEdit.getText().toString().trim();
                    if (TextUtils.isEmpty(phone)) {
                        showToast("请输入手机号！");
                        return;
                    }
                    // Only the length is checked, so any 11 characters pass this step.
                    if (phone.length() != 11) {
                        showToast("您输入的手机号格式不正确！");
                        return;
                    }
                    //请求验证码,此处type固定为1
                    Dialogs.showVerifyCodeDialog(FindpwdActivity.this, "1", phone, new VerifyResultCallback(this, phone))
                    .show();
                }
                break;
            case R.id.find_bt:
                submitReset();
                break;
        }
    }
    /**
     * 请求短信验证码
     * @param phone
     */
    void requestShortCode(String phone,String randStr,String ticket) {
        // Builds a fresh OkHttpClient for this call instead of using the shared HttpClient; the
        // type argument "1" matches the one passed to the verification dialog.
        String url = AppConfig.BASE_URL + "web/user/getShortCheckCode";
        OkHttpClient client  = new OkHttpClient();
        RequestBody requestBody = RequestBodies.pcodeVerifyBody(phone, "1",randStr, ticket);

        Request request = new Request.Builder()
                .url(url)
                .post(requestBody)
                .build();
        Call call = client.newCall(request);
        // enqueue runs the request asynchronously; OkHttp invokes SendCodeCallback on a worker
        // thread, not the UI thread.
        call.enqueue(new SendCodeCallback(this));
    }
    /**
     * 校验编辑框中的数据，检验通过则提交找回密码请求
     */
    private void submitReset() {
        // Each field is trimmed, so spaces around the passwords are removed before validation and
        // hashing.
        final String phone = phoneEdit.getText().toString().trim();
        String vcode = checkCodeEdit.getText().toString().trim();
        String pwd = firstPwdEdit.getText().toString().trim();
        String cpwd = secondPwdEdit.getText().toString().trim();

        // Checks run in a fixed order; the first failure shows a toast, focuses the offending
        // field where one applies, and stops.
        if (TextUtils.isEmpty(phone)) {
            showToast("请输入手机号！");
            phoneEdit.requestFocus();
            return;
        }
        if (phone.length() != 11) {
            showToast("您输入的手机号格式不正确！");
            phoneEdit.requestFocus();
            return;
        }
        if (TextUtils.isEmpty(vcode)) {
            showToast("请输入短信验证码！");
            checkCodeEdit.requestFocus();
            return;
        }
        if (vcode.length() != 6) {
            showToast("请输入6位短信验证码！");
            checkCodeEdit.requestFocus();
            return;
        }
        if (TextUtils.isEmpty(pwd)) {
            showToast("请输入密码！");
            firstPwdEdit.requestFocus();
            return;
        }
        if(!UserUtils.isValidPassword(pwd)) {
            showToast("密码应为6-20位数字或字母！");
            firstPwdEdit.requestFocus();
            return;
        }
        if (TextUtils.isEmpty(cpwd)) {
            showToast("请输入确认密码！");
            secondPwdEdit.requestFocus();
            return;
        }
        if(!UserUtils.isValidPassword(cpwd)) {
            showToast("确认密码应为6-20位数字或字母！");
            secondPwdEdit.requestFocus();
            return;
        }
        // Compared only after both passwords have passed the format check; a mismatch shows a
        // toast without moving focus.
        if (!pwd.equals(cpwd)) {
            showToast("两次密码输入不一致！");
            return;
        }
        resetPassword(phone, vcode, pwd, cpwd);
    }
    /**
     * 用户密码重置请求
     * @param phone
     * @param vcode
     * @param pwd
     * @param cpwd
     */
    private void resetPassword(String phone, String vcode, String pwd, String cpwd) {
        String url = AppConfig.BASE_URL + "app/user/findPwd";
        // md5加密密码
        try {
            // Both values are replaced by their UserUtils.md5 results before the request body is
            // built.
            pwd = UserUtils.md5(pwd);
            cpwd = UserUtils.md5(cpwd);
        }catch (Exception e){
            LogUtils.log("md5","md5加密失败");
        }
        RequestBody requestBody = RequestBodies.resetPasswordBody(phone, vcode, pwd, cpwd);
        // The reply is handled by ResetPasswordCallback, which receives this activity.
        HttpClient.getInstance().post(url, new ResetPasswordCallback(this), requestBody);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // A null token removes every pending callback and message, so a queued countdown step
        // cannot run after the activity is destroyed.
        handler.removeCallbacksAndMessages(null);
    }


}
