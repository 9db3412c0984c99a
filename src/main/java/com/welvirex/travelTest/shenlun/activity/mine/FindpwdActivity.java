/*
 * Screen for resetting a forgotten password with a phone number and an SMS code. Clicks on the
 * back bar, the code button, the two eye icons, the submit button and the support link all enter
 * onViewClicked, which hands each one to a single private method. sendCheckCode and
 * submitNewPassword check the input fields on the device and only then post to the server. The
 * reply goes to a separate callback class that receives this activity. Requests are tagged with
 * the activity and the shared Handler is emptied in onDestroy, so pending work is dropped when the
 * screen is destroyed.
 */
package com.welvirex.travelTest.shenlun.activity.mine;

import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.os.Build;
import android.os.Handler;
import android.text.TextUtils;
import android.text.method.HideReturnsTransformationMethod;
import android.text.method.PasswordTransformationMethod;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.welvirex.travelTest.shenlun.bean.BaseResponse;
import com.welvirex.travelTest.shenlun.bean.FindPwdBean;
import com.welvirex.R;
import com.welvirex.travelTest.shenlun.api.ApiUrls;
import com.welvirex.travelTest.shenlun.base.BaseActivity;
import com.welvirex.travelTest.shenlun.utils.Md5Util;
import com.welvirex.travelTest.shenlun.utils.PasswordValidator;
import com.welvirex.travelTest.shenlun.weight.NullMenuEditText;
import com.welvirex.ui.activity.KefuActivity;
import com.lzy.okgo.OkGo;

public class FindpwdActivity extends BaseActivity {

    @BindView(R.id.et_find_pwd_phone)
    NullMenuEditText etFindPwdPhone;
    @BindView(R.id.et_check_code)
    NullMenuEditText etCheckCode;
    @BindView(R.id.tv_get_check_code)
    TextView tvGetCheckCode;
    @BindView(R.id.et_new_pwd)
    NullMenuEditText etNewPwd;
    @BindView(R.id.iv_eye)
    ImageView ivEye;
    /**
     * Flips on every click of the first eye icon; its current value chooses which transformation
     * and icon toggleNewPwdVisibility applies next.
     */
    boolean pwdVisible = false;
    @BindView(R.id.et_confirm_new_pwd)
    NullMenuEditText etConfirmNewPwd;
    @BindView(R.id.iv_eye_new_pwd)
    ImageView ivEyeNewPwd;
    /**
     * Same role as pwdVisible, for the confirmation field and its eye icon.
     */
    boolean confirmPwdVisible = false;
    @BindView(R.id.tv_contact_kefu)
    TextView tvKefu;
    /**
     * Gate for sendCheckCode: while this is false, a click on the code button sends nothing.
     */
    boolean codeEnabled = true;

    /**
     * Main-thread Handler; onDestroy removes everything still queued on it.
     */
    Handler handler = new Handler();
    @BindView(R.id.tv_title)
    TextView tvTitle;
    /**
     * Starting value for countdown, so a fresh countdown begins at 60.
     */
    private final int countdownSeconds = 60;
    int countdown = countdownSeconds;
    /**
     * Built once per activity instance, with a reference back to this activity.
     */
    Runnable countdownTask = new CountdownRunnable(this);

    @Override
    public int getLayoutId() {
        return R.layout.activity_find_pwd;
    }

    @Override
    public void initFirst() {
        // Status-bar styling needs API 21; on older devices the window keeps its default bar.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            Window window = getWindow();
            // Lets the layout extend under the status bar while keeping the insets stable.
            window.getDecorView().setSystemUiVisibility(
                    View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN | View.SYSTEM_UI_FLAG_LAYOUT_STABLE);

            // Needed for setStatusBarColor below to take effect.
            window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
            window.setStatusBarColor(Color.parseColor("#fab96d"));//设置状态栏颜色
        }
    }

    @Override
    public void initViews() {
        tvTitle.setText("找回密码");
        String text = tvKefu.getText().toString().trim();
        // Highlights the last four characters of the support text: for a 12-character text the
        // span runs from 8 to 12. A text shorter than four characters would give a negative start.
        tvKefu.setText(buildHighlightSpan(text, text.length() - 4, text.length()), TextView.BufferType.SPANNABLE);

    }

    @OnClick({R.id.rl_back, R.id.tv_get_check_code, R.id.iv_eye, R.id.iv_eye_new_pwd, R.id.btn_find, R.id.tv_contact_kefu})
    public void onViewClicked(View view) {
        // Each case hands off to one action; an id outside the @OnClick list matches no case and
        // does nothing.
        switch (view.getId()) {
            case R.id.rl_back:
                finish();
                break;
            case R.id.tv_get_check_code://获取验证码
                sendCheckCode();
                break;
            case R.id.iv_eye://新密码的眼睛
                toggleNewPwdVisibility();
                break;
            case R.id.iv_eye_new_pwd://确认密码的眼睛
                toggleConfirmPwdVisibility();
                break;
            case R.id.btn_find://确定提交
                submitNewPassword();
                break;
            case R.id.tv_contact_kefu://联系客服
                startActivity(new Intent(FindpwdActivity.this, KefuActivity.class));
                break;
        }
    }

    /**
     * 获取验证码
     */
    private void sendCheckCode() {
        // Validation and the request run only while the gate is open; otherwise the click is
        // ignored without a message.
        if (codeEnabled) {
            String phoneNum = etFindPwdPhone.getText().toString().trim();
            // Stops at the first failed check, shows a toast and moves focus back to the phone
            // field.
            if (TextUtils.isEmpty(phoneNum)) {
                showToast("请输入手机号！");
                etFindPwdPhone.requestFocus();
            } else if (phoneNum.length() != 11) {
                showToast("您输入的手机号格式不正确！");
                etFindPwdPhone.requestFocus();
            } else {
                // Tagged with this activity so onDestroy can cancel it; the reply goes to
                // FindpwdSendCodeCallback, which is given this activity.
                OkGo.<BaseResponse>post(ApiUrls.GET_CHECK_CODE_URL)
                        .tag(this)
                        .params("phone", phoneNum)
                        .params("flag", "1")
                        .execute(new FindpwdSendCodeCallback(this));
            }
        }
    }

    /**
     * 设置新密码眼睛点击
     */
    private void toggleNewPwdVisibility() {
        // When the flag is true, the text is shown in plain form with the my_eye icon and the flag
        // is cleared; otherwise the text is masked with hide_eye and the flag is set.
        if (pwdVisible) {
            etNewPwd.setTransformationMethod(HideReturnsTransformationMethod.getInstance());
            Drawable drawable = getResources().getDrawable(R.drawable.my_eye);
            ivEye.setImageDrawable(drawable);
            pwdVisible = false;
        } else {
            etNewPwd.setTransformationMethod(PasswordTransformationMethod.getInstance());
            Drawable drawable = getResources().getDrawable(R.drawable.hide_eye);
            ivEye.setImageDrawable(drawable);
            pwdVisible = true;
        }
        // Puts the cursor after the trimmed text, e.g. at 6 for "abc123", so typing continues at
        // the end.
        etNewPwd.setSelection(etNewPwd.getText().toString().trim().length());
    }

    /**
     * 确认密码眼睛点击
     */
    private void toggleConfirmPwdVisibility() {
        if (confirmPwdVisible) {
            etConfirmNewPwd.setTransformationMethod(HideReturnsTransformationMethod.getInstance());
            Drawable drawable = getResources().getDrawable(R.drawable.my_eye);
            ivEyeNewPwd.setImageDrawable(drawable);
            confirmPwdVisible = false;
        } else {
            etConfirmNewPwd.setTransformationMethod(PasswordTransformationMethod.getInstance());
            Drawable drawable = getResources().getDrawable(R.drawable.hide_eye);
            ivEyeNewPwd.setImageDrawable(drawable);
            confirmPwdVisible = true;
        }
        // Same cursor placement as in toggleNewPwdVisibility, for the confirmation field.
        etConfirmNewPwd.setSelection(etConfirmNewPwd.getText().toString().trim().length());
    }

    /**
     * 提交新密码
     */
    private void submitNewPassword() {
        // All four inputs are trimmed, so spaces around a password are dropped before it is
        // checked and hashed.
        String phone = etFindPwdPhone.getText().toString().trim();
        String checkCode = etCheckCode.getText().toString().trim();
        String pwd = etNewPwd.getText().toString().trim();
        String confirmPwd = etConfirmNewPwd.getText().toString().trim();
        // Checks run in field order and stop at the first failure, showing a toast and focusing
        // that field; a password mismatch shows a toast without moving focus.
        if (TextUtils.isEmpty(phone)) {
            showToast("请输入手机号！");
            etFindPwdPhone.requestFocus();
        } else if (phone.length() != 11) {
            showToast("您输入的手机号格式不正确！");
            etFindPwdPhone.requestFocus();
        } else if (TextUtils.isEmpty(checkCode)) {
            showToast("请输入短信验证码！");
            etCheckCode.requestFocus();
        } else if (checkCode.length() != 6) {
            showToast("请输入6位短信验证码！");
            etCheckCode.requestFocus();
        } else if (TextUtils.isEmpty(pwd)) {
            showToast("请输入密码！");
            etNewPwd.requestFocus();
        } else if (!PasswordValidator.isValid(pwd)) {
            showToast("密码应为6-20位数字或字母！");
            etNewPwd.requestFocus();
        } else if (TextUtils.isEmpty(confirmPwd)) {
            showToast("请输入确认密码！");
            etConfirmNewPwd.requestFocus();
        } else if (!PasswordValidator.isValid(confirmPwd)) {
            showToast("确认密码应为6-20位数字或字母！");
            etConfirmNewPwd.requestFocus();
        } else if (!pwd.equals(confirmPwd)) {
            showToast("两次密码输入不一致！");
        } else {
            // Only MD5 hashes are sent; the two passwords are equal at this point, so both hashes
            // are equal too.
            String pwdMD5 = Md5Util.md5(pwd);
            String pwdMD5Again = Md5Util.md5(confirmPwd);
            // Sent together with the SMS code; ResetPasswordCallback receives the reply along with
            // this activity.
            OkGo.<BaseResponse<FindPwdBean>>post(ApiUrls.FIND_PASSWORD_URL)
                    .tag(this)
                    .params("phone", phone)
                    .params("checkCode", checkCode)
                    .params("password", pwdMD5)
                    .params("rePassword", pwdMD5Again)
                    .execute(new ResetPasswordCallback(this));
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // A null token removes every pending callback and message, so nothing queued on the
        // handler runs after destruction.
        handler.removeCallbacksAndMessages(null);
        // Cancels any request still running that was tagged with this activity.
        OkGo.getInstance().cancelTag(this);
    }
}
