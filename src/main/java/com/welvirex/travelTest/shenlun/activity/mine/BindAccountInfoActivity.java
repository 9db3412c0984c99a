/*
 * Links a social-login identity (the openId, name and icon URL passed in the Intent) to a phone
 * number, or registers a new account with it when the Intent's has_pwd flag is set. initViews
 * reads the extras and shows the password row only for registering. onViewClicked routes taps to
 * the code request, the eye toggle or submitBind. submitBind checks the input locally, then posts
 * either to the register URL with an MD5-hashed password or to the bind URL with no password.
 * handleBindResponse saves the returned login data and opens HomeActivity, and onDestroy clears
 * pending handler work and cancels requests tagged with this activity.
 */
package com.welvirex.travelTest.shenlun.activity.mine;

import android.content.Intent;
import android.os.Handler;
import android.text.TextUtils;
import android.text.method.HideReturnsTransformationMethod;
import android.text.method.PasswordTransformationMethod;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.welvirex.R;
import com.welvirex.travelTest.shenlun.api.ApiUrls;
import com.welvirex.travelTest.shenlun.base.BaseActivity;
import com.welvirex.travelTest.shenlun.bean.BaseResponse;
import com.welvirex.travelTest.shenlun.bean.RegistBean;
import com.welvirex.travelTest.shenlun.utils.Md5Util;
import com.welvirex.travelTest.shenlun.utils.PasswordValidator;
import com.welvirex.travelTest.shenlun.utils.SharedPrefs;
import com.welvirex.ui.activity.HomeActivity;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.request.PostRequest;

/**
 绑定账号页面。
 */

public class BindAccountInfoActivity extends BaseActivity {

    @BindView(R.id.tv_title)
    TextView tvTitle;

    @BindView(R.id.rl_right)
    RelativeLayout rlRight;
    @BindView(R.id.et_phone)
    EditText etPhone;
    @BindView(R.id.et_code)
    EditText etCode;
    @BindView(R.id.btn_get_code)
    TextView btnGetCode;
    @BindView(R.id.et_pwd)
    EditText etPwd;
    @BindView(R.id.iv_eye)
    ImageView ivEye;

    @BindView(R.id.rl_pwd)
    RelativeLayout rlPwd;
    /**
     * Identity values copied from the Intent in initViews and sent with both the bind and register
     * requests; each is null when its extra is missing.
     */
    private String openId;
    private String nickName;
    private String iconUrl;
    /**
     * Read from the has_pwd extra, default false; it decides whether the password row is shown and
     * which endpoint submitBind posts to.
     */
    private boolean hasPwd;
    /**
     * Starts false; togglePasswordVisibility reads it to pick the next transformation and flips it
     * on every tap.
     */
    private boolean passwordVisible;

    @Override
    public int getLayoutId() {
        return R.layout.activity_bind_account_info;
    }

    @Override
    public void initViews() {
        rlRight.setVisibility(View.GONE);
        tvTitle.setText("绑定账号");

        Intent intent = getIntent();
        openId = intent.getStringExtra("openId");
        nickName = intent.getStringExtra("name");
        iconUrl = intent.getStringExtra("iconurl");
        hasPwd = intent.getBooleanExtra("has_pwd",false);

        // The password is only checked and sent when hasPwd is true, so the row is hidden in the
        // bind case.
        if (hasPwd){
            rlPwd.setVisibility(View.VISIBLE);
        }else {
            rlPwd.setVisibility(View.GONE);
        }

    }

    @OnClick({R.id.btn_confirm, R.id.btn_get_code, R.id.iv_eye, R.id.rl_back})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.rl_back:
                this.finish();
                break;
            case R.id.btn_confirm:
                submitBind();
                break;
            case R.id.btn_get_code:
                // tintStatusBar checks the phone number and requests an SMS verification code.
                tintStatusBar();
                break;
            case R.id.iv_eye:
                //查看密码
                togglePasswordVisibility();
                break;
        }
    }

    /**
     * 验证码发送等待时间
     */
    boolean canSendCode = true;
    /**
     * Countdown state for the code button: remainingSeconds starts at countdownSeconds (60), and
     * countdownRunnable is built with this activity; no code is requested while canSendCode is
     * false.
     */
    private final int countdownSeconds = 60;
    int remainingSeconds = countdownSeconds;//倒计时时间
    /**
     * The no-argument Handler uses the Looper of the thread that creates the activity; onDestroy
     * removes everything queued on it.
     */
    Handler handler = new Handler();
    Runnable countdownRunnable = new CodeCountdownTask(this);

    /**
     * 60s请求一次
     */
    private void tintStatusBar() {
        // When canSendCode is false the tap is ignored with no message. The phone check uses
        // length only: "13800138000" (11 characters) passes, "1380013800" (10) shows the format
        // toast, and letters are not rejected here.
        if (canSendCode) {
            String trim = etPhone.getText().toString().trim();
            if (TextUtils.isEmpty(trim)) {
                showToast("请输入手机号！");
                etPhone.requestFocus();
                return;
            }
            if (trim.length() != 11) {
                showToast("您输入的手机号格式不正确！");
                etPhone.requestFocus();
                return;
            }
            requestVerifyCode(trim);
        }
    }

    /**
     * 验证码
     */
    private void requestVerifyCode(String phone) {
        ((PostRequest) OkGo.post(ApiUrls.GET_CHECK_CODE_URL)
                .tag(this))
                .params("phone", phone)
                .params("flag", "1")
                .execute(new BindCodeCallback(this));
    }




    /**
     * 密码的可见与不可见
     */
    private void togglePasswordVisibility() {
        // When the flag is true the text is shown plainly and the flag cleared; otherwise it is
        // masked and the flag set, and the icon swaps between my_eye and hide_eye to match.
        if (passwordVisible) {
            //密码闭合着，可以查看密码
            etPwd.setTransformationMethod(HideReturnsTransformationMethod.getInstance());
            ivEye.setImageDrawable(getResources().getDrawable(R.drawable.my_eye));
            passwordVisible = false;
        } else {
            etPwd.setTransformationMethod(PasswordTransformationMethod.getInstance());
            ivEye.setImageDrawable(getResources().getDrawable(R.drawable.hide_eye));
            passwordVisible = true;
        }
        // The cursor is placed at the end of the text after the transformation changes; the
        // trimmed length is never longer than the real text, so setSelection stays in range.
        String charSequence = etPwd.getText().toString().trim();
        etPwd.setSelection(charSequence.length());
    }



    /**
     * 提交绑定
     */
    private void submitBind() {

        // All three fields are trimmed first, so input made only of spaces counts as empty. The
        // checks run in the order phone, code, password, and stop at the first failure with focus
        // on that field.
        String phone = etPhone.getText().toString().trim();
        String code = etCode.getText().toString().trim();
        String pwd = etPwd.getText().toString().trim();

        if (TextUtils.isEmpty(phone)){
            showToast("请输入手机号！");
            etPhone.requestFocus();
            return;
        }
        if (phone.length()!=11){
            showToast("您输入的手机号格式不正确！");
            etPhone.requestFocus();
            return;
        }
        if (TextUtils.isEmpty(code)){
            showToast("请输入短信验证码！");
            etCode.requestFocus();
            return;
        }
        // Exactly 6 characters are required: "12345" and "1234567" both get this toast.
        if (code.length()!=6){
            showToast("请输入6位短信验证码！");
            etCode.requestFocus();
            return;
        }
        if (hasPwd){
            //注册
            if (TextUtils.isEmpty(pwd)){
                showToast("请输入密码！");
                etPwd.requestFocus();
                return;
            }
            boolean pwdCheck = PasswordValidator.isValid(pwd);
            if (!pwdCheck){
                showToast("密码应为6-20位数字或字母！");
                etPwd.requestFocus();
                return;
            }
            // Only the MD5 digest of the trimmed password goes to the register endpoint; the bind
            // branch sends no password.
            pwd = Md5Util.md5(pwd);
            ((PostRequest) OkGo.post(ApiUrls.REGISTER_USER_URL)
                    .tag(this))
                    .params("phone", phone)
                    .params("checkCode", code)
                    .params("password", pwd)
                    .params("nickName", nickName)
                    .params("openId", openId)
                    .params("icon", iconUrl)
                    .execute(new BindAccountRegistCallback(this));

        }else {
            ((PostRequest) OkGo.post(ApiUrls.WX_BIND_URL)
                    .tag(this))
                    .params("phone", phone)
                    .params("nickName", nickName)
                    .params("openId", openId)
                    .params("icon", iconUrl)
                    .params("validateCode", code)
                    .execute(new BindAccountRegistRetryCallback(this));
        }
    }

    /**
     * 处理绑定或注册的返回结果，成功后保存登录信息并进入首页
     */
    void handleBindResponse(com.lzy.okgo.model.Response<BaseResponse<RegistBean>> body) {
        BaseResponse<RegistBean> baseBean = body.body();
        // Only a resultCode of 200 counts as success; any other code shows the server's message
        // and keeps the user on this screen.
        if (baseBean.getResultCode() == 200) {
            //注册成功
            RegistBean data = baseBean.getData();

            // The stored password is overwritten with an empty string, so the MD5 value is not
            // kept in preferences.
            SharedPrefs.putBoolean2(this, "isLogin", true);
            SharedPrefs.putString2(this, "username", data.getPhone());
            SharedPrefs.putInt2(this, "id", data.getId());
            SharedPrefs.putString2(this, "password", "");
            SharedPrefs.putString2(this, "token", data.getToken());
            SharedPrefs.putString2(this, "icon", data.getIcon());
            Intent intent = new Intent(BindAccountInfoActivity.this, HomeActivity.class);
            // This activity is not finished here, so it stays below HomeActivity on the back
            // stack.
            intent.putExtra("index", 2);
            startActivity(intent);
        } else {
            showToast(baseBean.getMessage());
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // A null token removes every pending callback and message on this handler, and cancelTag
        // cancels all OkGo requests tagged with this activity.
        handler.removeCallbacksAndMessages(null);
        OkGo.getInstance().cancelTag(this);
    }
}
