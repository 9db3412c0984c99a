/*
 * Lets a logged-in user change their password: three masked inputs each have an eye icon that
 * toggles plain-text display, and the next button runs submitPassword(). Clicks reach
 * onViewClicked through the ButterKnife binding, which dispatches on the view id. Submission
 * validates the old, new and repeated passwords in that order, passes all three through
 * EncryptUtils.md5 and posts them with the stored token to the password-update endpoint, handing
 * the reply to ChangePasswordCallback. Requests are tagged with the activity so onDestroy can
 * cancel whatever is still pending.
 */
package com.welvirex.travelTest.shenlun.activity.mine;

import android.content.Intent;
import android.text.method.HideReturnsTransformationMethod;
import android.text.method.PasswordTransformationMethod;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.welvirex.R;
import com.welvirex.travelTest.shenlun.api.Urls;
import com.welvirex.travelTest.shenlun.base.BaseActivity;
import com.welvirex.travelTest.shenlun.utils.EncryptUtils;
import com.welvirex.travelTest.shenlun.utils.SpUtils;
import com.welvirex.travelTest.shenlun.utils.ValidateUtils;
import com.welvirex.ui.activity.KefuActivity;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.request.PostRequest;
import com.umeng.analytics.MobclickAgent;

/**
 * 修改密码页
 */
public class ChangePasswordActivity extends BaseActivity {
    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.oldpassword)
    EditText oldpassword;
    @BindView(R.id.password)
    EditText password;
    @BindView(R.id.password2)
    EditText password2;
    @BindView(R.id.image1)
    ImageView image1;
    @BindView(R.id.image2)
    ImageView image2;
    @BindView(R.id.image3)
    ImageView image3;
    /**
     * Each flag is false while its field is masked and flips on every eye-icon tap; the three
     * fields are tracked independently.
     */
    private boolean oldPwdVisible;
    private boolean newPwdVisible;
    private boolean confirmPwdVisible;

    @Override
    public int getLayoutId() {
        return R.layout.activity_change_pwd;
    }

    @Override
    public void initViews() {
        tvTitle.setText("修改密码");
    }

    @OnClick({R.id.rl_back, R.id.btn_next, R.id.rl_kefu, R.id.image1, R.id.image2, R.id.image3})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.rl_back:
                finish();
                break;
            case R.id.btn_next: {
                submitPassword();
                break;
            }
            case R.id.rl_kefu: {
                MobclickAgent.onEvent(this, "changePassContactCustomerService");
                Intent intent = new Intent(this, KefuActivity.class);
                startActivity(intent);
                break;
            }
            case R.id.image1: {
                // A false flag means the text is currently masked, so the tap reveals it and shows
                // the mima icon; otherwise it masks the text again and shows hide_eye.
                if (!oldPwdVisible) {
                    oldpassword.setTransformationMethod(HideReturnsTransformationMethod.getInstance());
                    image1.setImageDrawable(this.getResources().getDrawable(R.drawable.mima));
                } else {
                    oldpassword.setTransformationMethod(PasswordTransformationMethod.getInstance());
                    image1.setImageDrawable(this.getResources().getDrawable(R.drawable.hide_eye));
                }
                oldPwdVisible = !oldPwdVisible;
                // Puts the cursor at the length of the trimmed text, which is the end of the field
                // unless the input ends in whitespace; e.g. "abc  " leaves it at index 3.
                oldpassword.setSelection(oldpassword.getText().toString().trim().length());
                break;
            }
            case R.id.image2: {
                if (!newPwdVisible) {
                    password.setTransformationMethod(HideReturnsTransformationMethod.getInstance());
                    image2.setImageDrawable(this.getResources().getDrawable(R.drawable.mima));
                } else {
                    password.setTransformationMethod(PasswordTransformationMethod.getInstance());
                    image2.setImageDrawable(this.getResources().getDrawable(R.drawable.hide_eye));
                }
                newPwdVisible = !newPwdVisible;
                password.setSelection(password.getText().toString().trim().length());
                break;
            }
            case R.id.image3: {
                if (!confirmPwdVisible) {
                    password2.setTransformationMethod(HideReturnsTransformationMethod.getInstance());
                    image3.setImageDrawable(this.getResources().getDrawable(R.drawable.mima));
                } else {
                    password2.setTransformationMethod(PasswordTransformationMethod.getInstance());
                    image3.setImageDrawable(this.getResources().getDrawable(R.drawable.hide_eye));
                }
                confirmPwdVisible = !confirmPwdVisible;
                password2.setSelection(password2.getText().toString().trim().length());
                break;
            }
        }
    }

    private void submitPassword() {
        // Logged before validation, so the event counts every tap on btn_next, including ones
        // rejected below.
        MobclickAgent.onEvent(this, "changePassTrue");
        String primeCode = oldpassword.getText().toString().trim();
        String pwdCode = password.getText().toString().trim();
        String pwdCode2 = password2.getText().toString().trim();
        // Checks run old, new, repeat in that order and stop at the first failure, showing a toast
        // and focusing that field; an empty field gets its own prompt, and a non-empty one must
        // pass ValidateUtils.validate.
        if (primeCode.equals("")) {
            showToast("输入原始密码");
            oldpassword.requestFocus();
            return;
        } else {
            if (!ValidateUtils.validate(primeCode)) {
                showToast("密码应为6-20位数字或字母！");
                oldpassword.requestFocus();
                return;
            }
        }
        if (pwdCode.equals("")) {
            showToast("输入新密码");
            password.requestFocus();
            return;
        } else {
            if (!ValidateUtils.validate(pwdCode)) {
                showToast("密码应为6-20位数字或字母！");
                password.requestFocus();
                return;
            }

        }
        if (pwdCode2.equals("")) {
            showToast("请再次输入新密码");
            password2.requestFocus();
            return;
        } else {
            if (!ValidateUtils.validate(pwdCode2)) {
                showToast("密码应为6-20位数字或字母！");
                password2.requestFocus();
                return;
            }
        }
        // Only compared once both passed validation; e.g. "abc123" against "abc124" focuses the
        // repeat field and sends nothing.
        if (!pwdCode.equals(pwdCode2)) {
            showToast("两次密码输入不一致！");
            password2.requestFocus();
            return;
        }
        // The server receives the old, new and repeated values after EncryptUtils.md5, under the
        // parameter names password, pwd and rePwd.
        String currentPwd = EncryptUtils.md5(primeCode);
        String newPwd = EncryptUtils.md5(pwdCode);
        String repeatPwd = EncryptUtils.md5(pwdCode2);
        // A missing token yields an empty header rather than blocking the request.
        String token = SpUtils.getString(this, "token", "");
        ((PostRequest) OkGo.post(Urls.UPDATE_PASSWORD_URL)).tag(this)
                .headers("token", token)
                .params("password", currentPwd)
                .params("pwd", newPwd)
                .params("rePwd", repeatPwd)
                .execute(new ChangePasswordCallback(this));
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Cancels any update request still in flight that was tagged with this activity.
        OkGo.getInstance().cancelTag(this);
    }

}
