/*
 * Handles both phone registration and password reset on one form. The "type" extra picks the
 * button text and whether the agreement link shows; the "id" extra picks which register body and
 * callback are used. A send-code tap validates the phone and asks the server whether it is
 * registered. Countdown state is kept in fields next to a main-thread Handler, and onDestroy
 * clears that Handler. These fields and requestShortCode have package access, which lets the
 * helper objects built with this activity read and call them.
 */
package com.welvirex.ui.activity;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import com.baijiayun.download.DownloadManager;
import com.welvirex.R;
import com.welvirex.base.BaseActivity;
import com.welvirex.constants.AppConfig;
import com.welvirex.network.HttpClient;
import com.welvirex.utils.RequestBodies;
import com.welvirex.utils.UserUtils;
import com.welvirex.widget.NullMenuEditText;

import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.RequestBody;

public class RegistActivity extends BaseActivity implements View.OnClickListener {

    /**
     * Starts true; when false, a tap on the send-code button does nothing at all.
     */
    boolean agreementChecked = true;
    private NullMenuEditText phoneEdit;
    private NullMenuEditText checkedCodeEdit;
    NullMenuEditText passwordEdit;
    private Button registButton;
    private TextView serviceLink;
    private TextView agreementLink;
    TextView checkedButton;
    ImageView eyeView;
    private EditText inviteCodeEdit;

    /**
     * Stays -1 when the "id" extra is absent, and -1 is the value submitRegister tests to choose
     * the body without an id.
     */
    private int recordId;
    private DownloadManager downloadManager;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_regist);

        initViews();

        // Type 1 sets up password reset and type 2 registration; the default 0 runs neither branch
        // and leaves the layout's own text and visibility.
        int type = getIntent().getIntExtra("type", 0);
        recordId=getIntent().getIntExtra("id",-1);

        if (type == 1) {
            agreementLink.setVisibility(View.GONE);
            registButton.setText("重置密码");
        } else if(type==2){
            agreementLink.setVisibility(View.VISIBLE);
            registButton.setText("立即注册");
        }

        bindClickListeners();

    }

    //点击注册按钮，重置密码按钮
    private void bindClickListeners() {
        registButton.setOnClickListener(this);
        checkedButton.setOnClickListener(this);
        agreementLink.setOnClickListener(this);
        serviceLink.setOnClickListener(this);
    }

    private void initViews() {
        TextView baseView = (TextView) findViewById(R.id.base_view);
        baseView.setText("注册");

        checkedButton = (TextView) findViewById(R.id.regist_checked_bt);
        eyeView = (ImageView) findViewById(R.id.eyeImage);

        registButton = (Button) findViewById(R.id.regist_bt);
        phoneEdit = (NullMenuEditText) findViewById(R.id.regist_phone_et);
        checkedCodeEdit = (NullMenuEditText) findViewById(R.id.regist_checked_et);
        passwordEdit = (NullMenuEditText) findViewById(R.id.regist_first_pwd);
        serviceLink = (TextView) findViewById(R.id.regist_tv1);
        agreementLink = (TextView) findViewById(R.id.regist_tv2);
        inviteCodeEdit = (EditText) findViewById(R.id.regist_invite_code);

        String serviceLabel = serviceLink.getText().toString().trim();
            // The span covers the last 4 characters of the service label; for a 10-character label
            // that is positions 6 to 10. The agreement label below gets its last 8 characters.
            serviceLink.setText(applySearveSpan(serviceLabel, serviceLabel.length() - 4, serviceLabel.length()), TextView.BufferType.SPANNABLE);

        String agreementLabel = agreementLink.getText().toString().trim();
            agreementLink.setText(applySearveSpan(agreementLabel, agreementLabel.length() - 8, agreementLabel.length()), TextView.BufferType.SPANNABLE);

        eyeView.setOnClickListener(new TogglePasswordClick(this));


    }

    /**
     * Created during construction on the main thread, so countdown ticks posted to it run on the
     * UI thread.
     */
    Handler handler = new Handler();
    /**
     * The countdown length in seconds. remainingSeconds starts from this value, and the countdown
     * runs as RegistCountdownTask posted on handler.
     */
    private final int totalSeconds = 60;

    //验证码按钮显示倒计时60
    int remainingSeconds = totalSeconds;
    //是否正在倒计时
    boolean isCounting = false;

    /**
     * Built at field initialisation with a reference to this activity, so it can read and change
     * remainingSeconds and isCounting.
     */
    Runnable countdownTask = new RegistCountdownTask(this);

    public void onBack(View v) {
        finish();

    }

    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.regist_tv1:
                startActivity(new Intent(RegistActivity.this, KefuActivity.class));
                break;
            case R.id.regist_tv2:
                startActivity(new Intent(RegistActivity.this, AgreementActivity.class));
                break;
            case R.id.regist_checked_bt:
                // Only emptiness and a length of exactly 11 are checked, so any 11 characters pass
                // on to the registration check.
                if (agreementChecked) {
                    String phone = phoneEdit.getText().toString().trim();
                    if (TextUtils.isEmpty(phone)) {
                        showToast("请输入手机号！");
                        phoneEdit.requestFocus();
                        return;
                    } else if (phone.length() != 11) {
                        showToast("您输入的手机号格式不正确！");
                        phoneEdit.requestFocus();
                        return;
                    }
                    // The code request is not sent directly; CheckUserCallback receives the
                    // validated phone and handles the server's answer about whether it is already
                    // registered.
                    checkPhoneRegistered();


                }
                break;
            case R.id.regist_bt:
                submitRegister();

                break;
        }
    }

    /**
     * Validates phone, then code, then password, in that order; the first failure shows a toast,
     * focuses that field and returns before any request is made.
     */
    private void submitRegister() {
        String phone = phoneEdit.getText().toString().trim();
        String code = checkedCodeEdit.getText().toString().trim();
        String pwd = passwordEdit.getText().toString().trim();

        if (TextUtils.isEmpty(phone)) {
            showToast("请输入手机号！");
            phoneEdit.requestFocus();
            return;
        } else if (phone.length() != 11) {
            showToast("您输入的手机号格式不正确！");
            phoneEdit.requestFocus();
            return;
        }


        if (TextUtils.isEmpty(code)) {
            showToast("请输入短信验证码！");
            checkedCodeEdit.requestFocus();
            return;
        } else if (code.length() != 6) {
            showToast("请输入6位短信验证码！");
            checkedCodeEdit.requestFocus();
            return;
        }

        if (TextUtils.isEmpty(pwd)) {
            showToast("请输入密码！");
            passwordEdit.requestFocus();
            return;
        } if (!UserUtils.isValidPassword(pwd)) {
            showToast("密码应为6-20位数字或字母！");
            passwordEdit.requestFocus();
            return;
        }

        String url = AppConfig.BASE_URL + "app/user/registerUser";
        try {
            pwd = UserUtils.encryptPassword(pwd);
        } catch (Exception e) {

        }
        // The invite code is optional and is sent as-is, including as an empty string.
        String inviteCode = inviteCodeEdit.getText().toString().trim();

        // With a record id, the body also carries that id as a string and RegisterCallback handles
        // the reply; without one, RegisterWithToastCallback does. Both paths show the loading
        // indicator first.
        if (recordId != -1) {
            showLoading();
            RequestBody body = RequestBodies.fullRegisterBody(phone, code, pwd, recordId + "", inviteCode);

            HttpClient.getInstance().post(url, new RegisterCallback(this), body);
        } else {
            showLoading();
            RequestBody body = RequestBodies.registerWithInviteBody(phone, code, pwd, inviteCode);
            HttpClient.getInstance().post(url, new RegisterWithToastCallback(this), body);
        }

    }

    private void checkPhoneRegistered() {
        //判断用户是否存在
        String url = AppConfig.BASE_URL + "app/user/checkUserByPhone";
        // The phone is read again from the field; onClick has already validated it before calling
        // here.
        String phone = phoneEdit.getText().toString().trim();
        RequestBody body = RequestBodies.phoneBody(phone);
        HttpClient.getInstance().post(url, new CheckUserCallback(this, phone), body);
    }

    void requestShortCode(String phone, String uuid, String type) {
        // Unlike the other requests, this one uses a new OkHttpClient instead of the shared
        // HttpClient, and it passes an empty string as the second argument of pcodeVerifyBody;
        // RegistSendCodeCallback receives the response.
        String url = AppConfig.BASE_URL + "web/user/getShortCheckCode";
        OkHttpClient okHttpClient = new OkHttpClient();
        RequestBody body = RequestBodies.pcodeVerifyBody(phone, "", uuid, type);
        Request request = new Request.Builder().url(url).post(body).build();
        okHttpClient.newCall(request).enqueue(new RegistSendCodeCallback(this));
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Drops any pending countdown ticks so the task does not run against a destroyed activity.
        handler.removeCallbacksAndMessages(null);
    }

    final void noOp() {}
}
