/*
 * Lets a signed-in user cancel their account by confirming a phone number and a six-digit SMS
 * code. Tapping the code button checks the phone field and opens a verification dialog whose
 * LogoutResultCallback receives that phone; sendCheckCode posts a phone to the check-code endpoint
 * with CodeRequestCallback. The submit button checks both fields again and posts phone, code and
 * the stored user id to the cancellation endpoint, handing the reply to LogoutCallback. The
 * countdown fields, timerTask and handler are state shared with CountdownTask, and onDestroy
 * empties the handler's queue.
 */
package com.welvirex.ui.activity;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import com.baijiayun.download.DownloadManager;
import com.welvirex.R;
import com.welvirex.base.BaseActivity;
import com.welvirex.constants.AppConfig;
import com.welvirex.constants.PrefKeys;
import com.welvirex.network.HttpClient;
import com.welvirex.utils.Dialogs;
import com.welvirex.utils.PreferenceUtils;
import com.welvirex.utils.RequestBodies;
import com.welvirex.widget.NullMenuEditText;

import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.RequestBody;

public class LogoutActivity extends BaseActivity implements View.OnClickListener{

    private NullMenuEditText phoneEdit;
    private NullMenuEditText codeEdit;
    private TextView serviceText;
    private Button submitButton;
    TextView checkCodeText;
    private String userToken;
    /**
     * Gates the code button: while false, a tap on it does nothing at all, not even the phone
     * checks.
     */
    boolean checkEnabled = true;
    Handler handler = new Handler();


    private DownloadManager downloadManager;


    private final int countdownSeconds = 60;
    /**
     * Seconds left, starting at countdownSeconds, which is 60.
     */
    int countdown = countdownSeconds;
    boolean isCounting = false;
    Runnable timerTask = new CountdownTask(this);

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_logout);
        initViews();
        bindListeners();
    }

    private void bindListeners() {
        submitButton.setOnClickListener(this);
        checkCodeText.setOnClickListener(this);
        serviceText.setOnClickListener(this);
    }

    private void reserved() {
    }

    private void  initViews(){
        // The value stored under KEY_USER_ID is sent as the third field of the cancellation body;
        // when nothing is stored, the string "-1" is sent instead.
        userToken = (String) PreferenceUtils.get(PrefKeys.KEY_USER_ID,"-1");

        TextView textView = (TextView) findViewById(R.id.base_view);
        textView.setText("注销账号");

        checkCodeText = (TextView) findViewById(R.id.regist_checked_bt);
        submitButton = (Button) findViewById(R.id.regist_bt);
        phoneEdit = (NullMenuEditText) findViewById(R.id.regist_phone_et);
        codeEdit = (NullMenuEditText) findViewById(R.id.regist_checked_et);
        serviceText = (TextView) findViewById(R.id.regist_tv1);
        String serviceLabel = serviceText.getText().toString().trim();
        // Passes the range over the last four characters of the trimmed label to applySearveSpan,
        // so a 10-character label spans indexes 6 to 10; the label must be at least four
        // characters long.
        serviceText.setText(applySearveSpan(serviceLabel,serviceLabel.length()-4,serviceLabel.length()),TextView.BufferType.SPANNABLE);
    }

    public void onBack(View view){
        finish();
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()){
            case R.id.regist_checked_bt:
                // A valid phone is exactly 11 characters after trimming; the characters themselves
                // are not checked.
                if(checkEnabled){

                    final String phone = phoneEdit.getText().toString().trim();
                    if (TextUtils.isEmpty(phone)){
                        showToast("请输入手机号！");
                        phoneEdit.requestFocus();
                        return;
                    }
                    if (phone.length() != 11){
                        showToast("您输入的手机号格式不正确！");
                        phoneEdit.requestFocus();
                        return;
                    }
                    // sendCheckCode is not called from here; the dialog gets the validated phone,
                    // and its outcome goes to LogoutResultCallback.
                    showConfirmDialog();
                }
                break;
            case R.id.regist_bt:
                cancelAccount();
                break;
            case R.id.regist_tv1:
                startActivity(new Intent(LogoutActivity.this,KefuActivity.class));
                break;
        }
    }

    /**
     * Checks run in a fixed order and stop at the first failure, showing a toast and focusing the
     * field at fault: empty phone, phone not 11 characters, empty code, code not 6 characters.
     * showLoading runs only after every check passes, so rejected input never shows the loading
     * state.
     */
    private void cancelAccount() {
        final String phone = phoneEdit.getText().toString().trim();
        final String userCode = codeEdit.getText().toString().trim();

        if (TextUtils.isEmpty(phone)){
            showToast("请输入手机号！");
            phoneEdit.requestFocus();
            return;
        }
        if (phone.length() != 11){
            showToast("您输入的手机号格式不正确！");
            phoneEdit.requestFocus();
            return;
        }
        if (TextUtils.isEmpty(userCode)){
            showToast("请输入短信验证码！");
            codeEdit.requestFocus();
            return;
        }
        if (userCode.length() != 6){
            showToast("请输入6位短信验证码！");
            codeEdit.requestFocus();
            return;
        }
        String url = AppConfig.BASE_URL +  "app/user/cancellation";
        showLoading();
        RequestBody body = RequestBodies.checkCodeIdBody(phone,userCode,userToken);
        // The shared HttpClient instance sends the POST; LogoutCallback handles the reply,
        // including success or failure and the end of the loading state.
        HttpClient.getInstance().post(url,new LogoutCallback(this),body);
    }

    private void showConfirmDialog() {
        String phone = phoneEdit.getText().toString().trim();
        Dialogs.showVerifyCodeDialog(this, "", phone, new LogoutResultCallback(this, phone)).show();
    }

    /**
     * Builds a new OkHttpClient on every call and enqueues the request, so the method returns at
     * once and the reply reaches CodeRequestCallback on an OkHttp worker thread; only the phone
     * goes into the body.
     */
    void sendCheckCode(String phone, String userCode, String lw_imei) {
        final String url = AppConfig.BASE_URL + "app/user/getCheckCode";
        OkHttpClient client = new OkHttpClient();
        RequestBody body = RequestBodies.phoneLookupBody(phone);

        Request req = new Request.Builder().url(url).post(body).build();
        client.newCall(req).enqueue(new CodeRequestCallback(this));
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();

        // Passing null removes every pending callback and message on this handler, so nothing
        // posted to it, timerTask included if it was posted, runs after the activity is destroyed.
        handler.removeCallbacksAndMessages(null);
    }
}
