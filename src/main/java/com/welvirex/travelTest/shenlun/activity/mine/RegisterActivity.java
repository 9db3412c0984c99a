/*
 * Registers a new user by phone number: tapping the get-code view validates the phone and posts a
 * lookup, checkPhone posts the verification code request, and the register view validates all
 * fields, hashes the password and posts the form. Network replies go to callback classes that
 * receive this activity, and each request is tagged with it so onDestroy can cancel them. A
 * Handler running RegisterCountdownTask, together with countdown, totalCountdown and codeEnabled,
 * holds the resend timer state. An "id" extra other than -1 makes registration send that value as
 * actId and use a separate callback.
 */
package com.welvirex.travelTest.shenlun.activity.mine;

import android.content.Intent;
import android.graphics.Color;
import android.os.Build;
import android.os.Handler;
import android.text.TextUtils;
import android.text.method.HideReturnsTransformationMethod;
import android.text.method.PasswordTransformationMethod;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.welvirex.R;
import com.welvirex.travelTest.shenlun.api.ApiUrls;
import com.welvirex.travelTest.shenlun.base.BaseActivity;
import com.welvirex.travelTest.shenlun.utils.Md5Util;
import com.welvirex.travelTest.shenlun.utils.PasswordValidator;
import com.welvirex.travelTest.shenlun.weight.NullMenuEditText;
import com.welvirex.ui.activity.KefuActivity;
import com.welvirex.travelTest.shenlun.bean.BaseResponse;
import com.welvirex.travelTest.shenlun.bean.RegistBean;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.request.PostRequest;

/**
 * 注册
 */
public class RegisterActivity extends BaseActivity {
    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.et_code)
    NullMenuEditText etCode;
    @BindView(R.id.btn_get_code)
    TextView btnGetCode;
    @BindView(R.id.regist_first_pwd)
    NullMenuEditText etRegistFirstPwd;
    @BindView(R.id.iv_eye)
    ImageView ivEye;
    @BindView(R.id.tv_kefu)
    TextView tvKefu;    //  客服
    @BindView(R.id.tv_agreement)
    TextView tvAgreement;   //  隐私协议
    @BindView(R.id.regist_phone_et)
    NullMenuEditText etRegistPhone;  //  手机号
    @BindView(R.id.regist_invite_code)
    EditText etInviteCode;  //  邀请码
    boolean codeEnabled = true;
    private final int totalCountdown = 60;
    int countdown = totalCountdown;   //  60s
    Handler handler = new Handler();    //  倒计时
    Runnable countdownRunnable = new RegisterCountdownTask(this);
    String password;
    public static int registerMode = 1;
    private int actId; //   会议ID ( -1为非会议页面)

    @Override
    public void initFirst() {
        // The status-bar colour call and these flags need API 21; older versions keep the default
        // status bar.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            //  内容延伸到状态栏下，并设置状态栏颜色
            Window window = getWindow();
            window.getDecorView().setSystemUiVisibility(
                    View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN | View.SYSTEM_UI_FLAG_LAYOUT_STABLE);
            window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
            window.setStatusBarColor(Color.parseColor("#fab96d"));
        }
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_register;
    }

    @Override
    public void initViews() {
        tvTitle.setText("注册");
        String value = tvKefu.getText().toString().trim();
        String agreementText = tvAgreement.getText().toString().trim();
        // Highlights the last 4 characters of the support text and the last 8 of the agreement
        // text; for a 12-character string the two spans would run from 8 to 12 and from 4 to 12.
        tvKefu.setText(buildHighlightSpan(value,  value.length() - 4, value.length()), TextView.BufferType.SPANNABLE);
        tvAgreement.setText(buildHighlightSpan(agreementText, agreementText.length() - 8, agreementText.length()), TextView.BufferType.SPANNABLE);
        // -1 marks an ordinary registration; submitRegister checks for this value.
        actId = getIntent().getIntExtra("id", -1);
    }

    @OnClick({R.id.rl_back, R.id.btn_get_code, R.id.regist_bt, R.id.tv_kefu, R.id.tv_agreement, R.id.iv_eye})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            //  返回
            case R.id.rl_back:
                finish();
                break;
            //  获取验证码
            case R.id.btn_get_code:
                tintStatusBar();
                break;
            //  注册
            case R.id.regist_bt://  注册新用户
                submitRegister();
                break;
            //  隐私政策
            case R.id.tv_agreement:
                startActivity(new Intent(this, AgreementActivity.class));
                break;
            //  客服
            case R.id.tv_kefu:
                startActivity(new Intent(this, KefuActivity.class));
                break;
            //  显示密码
            case R.id.iv_eye:
                togglePasswordVisibility();
                break;
        }
    }

    //  获取验证码
    private void tintStatusBar() {
        // While codeEnabled is false the tap does nothing, so no new request is sent.
        if (codeEnabled) {
            String rigistPhone = etRegistPhone.getText().toString().trim();
            if (TextUtils.isEmpty(rigistPhone)) {
                showToast("请输入手机号！");
                etRegistPhone.requestFocus();
                return;
            }
            // Only the length after trimming is checked, so any 11 characters pass, while "138
            // 0000 0000" with inner spaces has 13 and is rejected.
            if (rigistPhone.length() != 11) {
                showToast("您输入的手机号格式不正确！");
                etRegistPhone.requestFocus();
                return;
            }
            // The phone number is handed to RegisterSendCodeCallback with the activity, so the
            // callback has it without reading the field again.
            OkGo.<BaseResponse>post(ApiUrls.CHECK_USER_BY_PHONE_URL)
                    .tag(this)
                    .params("phone", rigistPhone)
                    .execute(new RegisterSendCodeCallback(this, rigistPhone));
        }
    }

    /**
     * Package-visible, so other classes in this package can start the code request; flag is sent
     * as an empty value.
     */
    void checkPhone(String rigistPhone) {
        OkGo.<BaseResponse>post(ApiUrls.GET_CHECK_CODE_URL)
                .tag(this)
                .params("phone", rigistPhone)
                .params("flag", "")
                .execute(new RegisterCodeSentCallback(this));
    }

    //  点击注册：普通注册
    private void submitRegister() {
        // Checks run in field order and stop at the first failure, which shows a toast and focuses
        // the field at fault.
        String rigistPhone = etRegistPhone.getText().toString().trim();
        String rigistCode = etCode.getText().toString().trim();
        password = etRegistFirstPwd.getText().toString().trim();
        if (TextUtils.isEmpty(rigistPhone)) {
            showToast("请输入手机号！");
            etRegistPhone.requestFocus();
            return;
        }
        if (rigistPhone.length() != 11) {
            showToast("您输入的手机号格式不正确！");
            etRegistPhone.requestFocus();
            return;
        }
        if (TextUtils.isEmpty(rigistCode)) {
            showToast("请输入短信验证码！");
            etCode.requestFocus();
            return;
        }
        // The code must be exactly 6 characters after trimming; its content is not checked here.
        if (rigistCode.length() != 6) {
            showToast("请输入6位短信验证码！");
            etCode.requestFocus();
            return;
        }
        if (TextUtils.isEmpty(password)) {
            showToast("请输入密码！");
            etRegistFirstPwd.requestFocus();
            return;
        }
        if (!PasswordValidator.isValid(password)) {
            showToast("密码应为6-20位数字或字母！");
            etRegistFirstPwd.requestFocus();
            return;
        }
        String inviteCode = etInviteCode.getText().toString().trim();
        // The field is overwritten with the MD5 of the typed text, so only the hash is sent and
        // password holds the hash from here on.
        password = Md5Util.md5(password);
        PostRequest<BaseResponse<RegistBean>> postRequest = OkGo.<BaseResponse<RegistBean>>post(ApiUrls.REGISTER_USER_URL)
                .tag(this)
                .params("phone", rigistPhone)
                .params("checkCode", rigistCode)
                .params("invitecode", inviteCode)
                .params("productId", 2)
                .params("password", password);  //  用户密码
        // actId decides both the extra parameter and the callback; ordinary registrations leave it
        // out entirely.
        if (actId != -1) {  //  这个会议进入注册页面提交
            postRequest.params("actId", actId)
                    .execute(new RegisterSubmitCallback(this, rigistPhone));
        } else {    //  普通注册(默认)
            postRequest.execute(new RegisterSubmitPlainCallback(this, rigistPhone));
        }
    }

    /**
     * True right after the text was masked: the first tap masks it and the next reveals it.
     */
    private boolean passwordVisible;

    //  显示与隐藏密码
    private void togglePasswordVisibility() {
        if (passwordVisible) {
            etRegistFirstPwd.setTransformationMethod(HideReturnsTransformationMethod.getInstance());
            ivEye.setImageDrawable(getResources().getDrawable(R.drawable.my_eye));
            passwordVisible = false;
        } else {
            etRegistFirstPwd.setTransformationMethod(PasswordTransformationMethod.getInstance());
            ivEye.setImageDrawable(getResources().getDrawable(R.drawable.hide_eye));
            passwordVisible = true;
        }
        //  切换后将EditText光标置于最后
        etRegistFirstPwd.setSelection(etRegistFirstPwd.getText().toString().trim().length());
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // A null token removes every pending callback and message, so countdownRunnable cannot
        // fire after the activity is gone.
        handler.removeCallbacksAndMessages(null);
        //所有请求得停掉
        OkGo.getInstance().cancelTag(this);
    }
}
