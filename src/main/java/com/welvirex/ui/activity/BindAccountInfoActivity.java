/*
 * Second step of account binding: the user enters a phone number, an SMS code and, when the
 * has_pwd extra is true, a password. Requesting a code first validates the phone and opens a
 * verification dialog. requestCheckCode is a static entry point to sendCheckCode, which posts
 * directly with OkHttp. Confirming validates the fields in order and posts either a registration
 * with an encrypted password or a bind request. handleRegisterResult turns a 200 result into a
 * login on the main thread, and a Handler with a countdown runnable manages the resend timer.
 */
package com.welvirex.ui.activity;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.support.annotation.Nullable;
import android.text.TextUtils;
import android.text.method.HideReturnsTransformationMethod;
import android.text.method.PasswordTransformationMethod;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.baijiayun.download.DownloadManager;
import com.welvirex.R;
import com.welvirex.base.BaseActivity;
import com.welvirex.bean.RegistBean;
import com.welvirex.constants.AppConfig;
import com.welvirex.network.HttpClient;
import com.welvirex.travelTest.utils.StatusBarUtil;
import com.welvirex.travelTest.utils.ThreadUtils;
import com.welvirex.utils.Dialogs;
import com.welvirex.utils.RequestBodies;
import com.welvirex.utils.UserUtils;

import okhttp3.Call;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.RequestBody;

//微信授权登录后，绑定已有账号或注册新账号
public class BindAccountInfoActivity extends BaseActivity implements View.OnClickListener {

    private String openId;
    private String name;
    private String iconUrl;
    /**
     * Decides both whether the password row is visible and which endpoint submitBind posts to.
     */
    private boolean hasPassword;
    /**
     * Starts false, so the first tap on the eye icon masks the password and shows hide_eye; the
     * next tap shows plain text and my_eye.
     */
    private boolean passwordVisible;
    private DownloadManager downloadManager;
    /**
     * Gates requestSmsCode: while this is false, tapping the get-code button does nothing.
     */
    boolean isSendSuccess = true;
    EditText etPhone;
    EditText etCode;
    TextView btnGetCode;
    EditText etPwd;
    ImageView ivEye;
    RelativeLayout rlPwd;
    //验证码倒计时控制
    private final int secondCount = 60;
    int second = secondCount;
    /**
     * Runs on the main thread; onDestroy removes everything posted to it.
     */
    Handler handler = new Handler();
    Runnable runnable = new BindCountdownRunnable(this);

    /**
     * Static bridge that lets code holding only an activity reference call the package-private
     * sendCheckCode.
     */
    static void requestCheckCode(BindAccountInfoActivity activity, String phone, String pcode, String pcodeId) {
        activity.sendCheckCode(phone, pcode, pcodeId);
    }

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // 设置状态栏颜色
        StatusBarUtil.setStatusBarColorCompat(this,getResources().getColor(R.color.white));
        setContentView(R.layout.activity_bind_account_info);
        initViews();
        bindListeners();
    }

    private void initViews() {
        //标题
        TextView baseView = findViewById(R.id.base_view);
        baseView.setText("绑定账号");
        //初始化变量
        etPhone = findViewById(R.id.et_phone);
        etCode = findViewById(R.id.et_code);
        btnGetCode = findViewById(R.id.btn_get_code);
        etPwd = findViewById(R.id.et_pwd);
        ivEye = findViewById(R.id.iv_eye);
        rlPwd = findViewById(R.id.rl_pwd);
        Intent intent = getIntent();
        openId = intent.getStringExtra(BindAccountActivity.EXTRA_OPEN_ID);
        name = intent.getStringExtra(BindAccountActivity.EXTRA_NAME);
        iconUrl = intent.getStringExtra(BindAccountActivity.EXTRA_ICON_URL);
        hasPassword = intent.getBooleanExtra(BindAccountActivity.EXTRA_HAS_PWD, false);
        //判断是否设置密码，显示或隐藏密码模块
        if (hasPassword) {
            rlPwd.setVisibility(View.VISIBLE);
        } else {
            rlPwd.setVisibility(View.GONE);
        }
    }

    private void bindListeners() {
        btnGetCode.setOnClickListener(this);
        ivEye.setOnClickListener(this);
        findViewById(R.id.btn_confirm).setOnClickListener(this);
    }

    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.btn_get_code://获取验证码
                requestSmsCode();
                break;
            case R.id.iv_eye://显示、取消显示密码
                togglePasswordVisibility();
                break;
            case R.id.btn_confirm://确定提交
                submitBind();
                break;
        }
    }

    //返回
    public void onBack(View view) {
        finish();
    }

    private void requestSmsCode() {
        //请求短信验证码
        if (isSendSuccess) {
            String phone = etPhone.getText().toString().trim();
            if (TextUtils.isEmpty(phone)) {
                showToast("请输入手机号！");
                etPhone.requestFocus();
                return;
            }
            // Only the length is checked here. The dialog then receives the trimmed phone number,
            // the type "1" and a BindAccountCallback bound to this activity and phone.
            if (phone.length() != 11) {
                showToast("您输入的手机号格式不正确！");
                etPhone.requestFocus();
                return;
            }
            //显示验证码输入窗口
            Dialogs.showVerifyCodeDialog(this, "1", phone, new BindAccountCallback(this, phone)).show();
        }
    }

    //请求短信验证码
    void sendCheckCode(String phone, String pcode, String pcodeId) {
        // Builds a new OkHttpClient for each call and enqueues the request, so BindCodeCallback
        // runs on an OkHttp background thread rather than the UI thread. The type "1" is the same
        // one passed to the dialog.
        String url = AppConfig.BASE_URL + "web/user/getShortCheckCode";
        OkHttpClient client = new OkHttpClient();
        RequestBody form = RequestBodies.pcodeVerifyBody(phone, "1", pcode, pcodeId);
        Request request = new Request.Builder().url(url).post(form).build();
        Call call = client.newCall(request);
        call.enqueue(new BindCodeCallback(this));
    }

    //点击"小眼睛"将密码设置成可显示或隐藏
    private void togglePasswordVisibility() {
        if (passwordVisible) {
            //显示密码
            etPwd.setTransformationMethod(HideReturnsTransformationMethod.getInstance());
            //设置此时图标为可见图标
            ivEye.setImageDrawable(getResources().getDrawable(R.drawable.my_eye));
            passwordVisible = false;
        } else {
            etPwd.setTransformationMethod(PasswordTransformationMethod.getInstance());
            ivEye.setImageDrawable(getResources().getDrawable(R.drawable.hide_eye));
            passwordVisible = true;
        }
        // Changing the transformation method moves the cursor, so it is put back at the end of the
        // trimmed text.
        etPwd.setSelection(etPwd.getText().toString().trim().length());
    }

    //提交用户授权信息
    private void submitBind() {
        // Checks run in order: phone, then code, then password, stopping at the first failure with
        // a toast and focus on that field. The code must be exactly 6 characters.
        String phone = etPhone.getText().toString().trim();
        String code = etCode.getText().toString().trim();
        String pwd = etPwd.getText().toString().trim();
        if (TextUtils.isEmpty(phone)) {
            showToast("请输入手机号！");
            etPhone.requestFocus();
            return;
        }
        if (phone.length() != 11) {
            showToast("您输入的手机号格式不正确！");
            etPhone.requestFocus();
            return;
        }
        if (TextUtils.isEmpty(code)) {
            showToast("请输入短信验证码！");
            etCode.requestFocus();
            return;
        }
        if (code.length() != 6) {
            showToast("请输入6位短信验证码！");
            etCode.requestFocus();
            return;
        }
        // When hasPassword is true this is the new-account path: the password must pass
        // isValidPassword and is encrypted before registerUser. When it is false an existing
        // account is bound through wx/bind and no password is sent.
        if (hasPassword) {
            if (TextUtils.isEmpty(pwd)) {
                showToast("请输入密码！");
                etPwd.requestFocus();
                return;
            }
            if (!UserUtils.isValidPassword(pwd)) {
                showToast("密码应为6-20位数字或字母！");
                etPwd.requestFocus();
                return;
            }
            // If encryption throws, nothing is sent and the user can submit again.
            try {
                pwd = UserUtils.encryptPassword(pwd);
            } catch (Exception e) {
                showToast("密码处理失败，请重试！");
                etPwd.requestFocus();
                return;
            }
            String url = AppConfig.BASE_URL + "app/user/registerUser";
            RequestBody addBody = RequestBodies.thirdPartyRegisterBody(phone, code, pwd, name, openId, iconUrl);
            HttpClient.getInstance().post(url, new BindAccountResponseCallback(BindAccountInfoActivity.this), addBody);
        } else {
            String url = AppConfig.BASE_URL + "app/login/wx/bind";
            RequestBody addBody = RequestBodies.bindThirdPartyBody(phone, code, name, openId, iconUrl);
            HttpClient.getInstance().post(url, new BindAccountResponseListener(this), addBody);
        }
    }

    final void onCountdownFinished() {
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Removing every callback stops the countdown runnable from firing after the activity is
        // destroyed.
        handler.removeCallbacksAndMessages(null);
    }

    /**
     * Result code 200 means success, and the data goes to LoginSuccessRunnable, run on the main
     * thread through ThreadUtils so it can touch views even when this is called from a background
     * thread. Any other code shows the server's message.
     */
    final void handleRegisterResult(RegistBean registbean) {
        if (registbean.getResultCode() == 200) {
            RegistBean.DataBean dataBean = registbean.getData();
            ThreadUtils.runOnMainThread(new LoginSuccessRunnable(this, dataBean));
        } else {
            showToast(registbean.getMessage());
        }
    }
}
