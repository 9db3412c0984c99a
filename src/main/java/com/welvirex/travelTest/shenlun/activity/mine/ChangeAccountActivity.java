/*
 * Changes the account's phone number in two verified steps. The user first requests and submits a
 * code for the current number; then newPhoneMode makes the same Next button submit the new
 * number's code, and verifyCode posts the update with the new number. Requests go through
 * sendSmsCode and submitVerify with callbacks that receive this activity. Two Handlers and two
 * countdown Runnables with 60-second counters belong to each instance, and onDestroy clears both
 * Handlers' queues and cancels tagged requests.
 */
package com.welvirex.travelTest.shenlun.activity.mine;

import android.content.Intent;
import android.os.Handler;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.welvirex.travelTest.shenlun.bean.BaseResponse;
import com.welvirex.R;
import com.welvirex.session.AppPreferences;
import com.welvirex.travelTest.shenlun.api.ApiUrls;
import com.welvirex.travelTest.shenlun.base.BaseActivity;
import com.welvirex.travelTest.shenlun.utils.SharedPrefs;
import com.welvirex.ui.activity.KefuActivity;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.request.PostRequest;
import com.umeng.analytics.MobclickAgent;

public class ChangeAccountActivity extends BaseActivity {
    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.phone)
    TextView tvPhone;
    @BindView(R.id.code)
    EditText tvCode;
    @BindView(R.id.send)
    Button tvSendCode;
    @BindView(R.id.layout_one)
    LinearLayout layoutOne;
    @BindView(R.id.newphone)
    EditText etNewPhone;
    @BindView(R.id.newcode)
    EditText etNewCode;
    @BindView(R.id.layout_two)
    LinearLayout layoutTwo;
    @BindView(R.id.next)
    Button btnNext;

    private AppPreferences userSession;
    private String token;
    Button sendNewCodeButton;
    Handler newPhoneHandler = new Handler();
    Handler oldPhoneHandler = new Handler();
    /**
     * Both constants are 60, so each counter below begins at 60.
     */
    private final int COUNTDOWN_TOTAL = 60;
    private final int COUNTDOWN_RESEND_INTERVAL = 60;
    int newPhoneSeconds = COUNTDOWN_TOTAL;
    int oldPhoneSeconds = COUNTDOWN_RESEND_INTERVAL;
    /**
     * Chooses which input and phone submitVerify sends. It starts as false (the current phone) and
     * turns true once that phone's code is verified.
     */
    boolean newPhoneMode = false;


    @Override
    public int getLayoutId() {
        return R.layout.activity_change_account;
    }

    @Override
    public void initViews() {
        userSession = new AppPreferences(this);
        token = userSession.getToken();
        sendNewCodeButton = findViewById(R.id.newsend);
        tvTitle.setText("更改账号");
        tvPhone.setText(SharedPrefs.getString2(ChangeAccountActivity.this, "phone", ""));
    }

    @OnClick({R.id.rl_back, R.id.send, R.id.next, R.id.rl_kefu, R.id.newsend})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.rl_back:
                finish();
                break;
            case R.id.send:
                tintStatusBar();
                break;
            case R.id.next:
                submitVerify();
                break;
            case R.id.newsend:
                sendNewPhoneCode();
                break;
            case R.id.rl_kefu:
                startActivity(new Intent(this, KefuActivity.class));
                break;
        }
    }

    Runnable newPhoneCountdown;
    Runnable oldPhoneCountdown;
    {
        newPhoneCountdown = new SendCodeTextCountdown(this);
        oldPhoneCountdown = new SendCodeButtonCountdown(this);

    }
    /**
     * Requests a code for the number shown in tvPhone and disables the send button so it cannot be
     * tapped again; this method only disables it.
     */
    private void tintStatusBar() {
        MobclickAgent.onEvent(ChangeAccountActivity.this, "changeAccountVerificationCode");
        sendSmsCode(tvPhone.getText().toString().trim(), false);
        tvCode.requestFocus();
        tvSendCode.setClickable(false);
    }

    /**
     * Validates the typed new number by length only: an empty entry or any length other than 11
     * characters shows a toast and refocuses the field, so a 10-character entry is rejected while
     * any 11 characters are sent.
     */
    private void sendNewPhoneCode() {
        MobclickAgent.onEvent(ChangeAccountActivity.this, "changeAccountVerificationCode2");
        String cellphone = etNewPhone.getText().toString().trim();
        if (cellphone.isEmpty()) {
            showToast("请输入手机号");
            etNewPhone.requestFocus();
        } else if (cellphone.length() != 11) {
            showToast("您输入的手机号格式不正确！");
            etNewPhone.requestFocus();
        } else {
            sendSmsCode(cellphone, true);
            etNewCode.requestFocus();
        }
    }

    /**
     * Adds flag=1 only for the current phone, so the request for the new phone omits it; the
     * callback is told which phone the code went to.
     */
    private void sendSmsCode(String phone, boolean newPhone) {
        PostRequest<BaseResponse> request = OkGo.<BaseResponse>post(ApiUrls.SEND_CHECK_CODE_URL)
                .tag(this)
                .params("phone", phone);
        if (!newPhone) {
            request = request.params("flag", "1");
        }
        request.execute(new SendVerifyCodeCallback(this, newPhone));
    }

    /**
     * Checks the code for whichever step newPhoneMode selects; an empty code stops with a toast
     * and focus on that step's field.
     */
    private void submitVerify() {
        String checkCode = "";
        if (newPhoneMode) {
            MobclickAgent.onEvent(ChangeAccountActivity.this, "changeAccountTrue");
            checkCode = etNewCode.getText().toString().trim();
            if (checkCode.isEmpty()) {
                etNewCode.requestFocus();
                showToast("请输入验证码");
                return;
            }
        } else {
            MobclickAgent.onEvent(ChangeAccountActivity.this, "changeAccountNext");
            checkCode = tvCode.getText().toString().trim();
            if (checkCode.isEmpty()) {
                tvCode.requestFocus();
                showToast("请输入验证码");
                return;
            }

        }
        // In the first step the phone comes from the stored "username" value, not from the "phone"
        // value shown in tvPhone.
        String phone = newPhoneMode ? etNewPhone.getText().toString().trim() : SharedPrefs.getString2(this,
                "username", "");
        PostRequest request = OkGo.<BaseResponse>post(ApiUrls.CHECK_CODE_URL).tag(this)
                .headers("token", userSession.getToken())
                .params("phone", phone)
                .params("checkCode", checkCode);
        // The entered code is handed to the callback; verifyCode takes a code as its argument
        // rather than reading a field.
        request.execute(new ChangeAccountStepCallback(this, checkCode));
    }




    /**
     * Posts the new number and code with the token to the update endpoint; it reads etNewPhone at
     * call time, so the field must still hold the new number.
     */
    void verifyCode(String checkCode) {
        PostRequest request = OkGo.<BaseResponse>post(ApiUrls.UPDATE_PHONE_URL).tag(this)
                .headers("token", userSession.getToken())
                .params("phone", etNewPhone.getText().toString().trim())
                .params("checkCode", checkCode);
        request.execute(new ChangeAccountSuccessCallback(this));
    }


    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Clears every pending callback on both Handlers so no countdown Runnable runs after the
        // page is destroyed.
        newPhoneHandler.removeCallbacksAndMessages(null);
        oldPhoneHandler.removeCallbacksAndMessages(null);
        OkGo.getInstance().cancelTag(this);
    }
}
