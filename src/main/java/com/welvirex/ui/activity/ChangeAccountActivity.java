/*
 * Lets the user replace the account's phone number. It shows the stored number, and listener
 * classes that take this activity call back into its methods. showCodeDialog and requestShortCode
 * request an SMS code, sending a flag that is "" for a new number and "1" for the stored one.
 * verifyCode and updatePhoneNumber post the typed code through the shared HttpClient, and
 * useNewPhone decides which number verifyCode pairs it with. Two Handlers and two countdown
 * runnables are kept as fields, and onDestroy clears both handlers.
 */
package com.welvirex.ui.activity;

import android.os.Bundle;
import android.os.Handler;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.welvirex.R;
import com.welvirex.base.BaseActivity;
import com.welvirex.constants.AppConfig;
import com.welvirex.network.HttpClient;
import com.welvirex.session.AppPreferences;
import com.welvirex.utils.Dialogs;
import com.welvirex.utils.RequestBodies;
import com.umeng.analytics.MobclickAgent;

import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.RequestBody;

public class ChangeAccountActivity extends BaseActivity {
	/**
	 * Created in onCreate, and read both for the number shown on screen and for verifyCode while
	 * useNewPhone is false.
	 */
	AppPreferences accountHelper;
	/**
	 * Each handler is emptied with removeCallbacksAndMessages(null) in onDestroy, so nothing
	 * posted to it runs after the screen is gone.
	 */
	Handler uiHandler = new Handler();
	Handler timerHandler = new Handler();
	TextView phoneText;
	LinearLayout layoutOne;
	LinearLayout layoutTwo;
	Button nextButton;
	Button sendButton;
	Button newSendButton;
	EditText codeEdit;
	EditText newPhoneEdit;
	EditText newCodeEdit;
	boolean sendEnabled = true;
	boolean checkEnabled = true;
	private final int initialCountdown = 60;
	/**
	 * Both counters start at 60 seconds, the same value as initialCountdown and maxCountdown.
	 */
	int countdownSeconds = 60;
	int remainingSeconds = 60;
	private final int maxCountdown = 60;
	/**
	 * Starts false, so verifyCode checks the code against the stored number until this flag is
	 * set.
	 */
	boolean useNewPhone = false;
	/**
	 * Both runnables are built with this activity so they can reach its fields and handlers.
	 */
	Runnable countdownRunnable = new ChangeAccountCountdownTask(this);
	Runnable retryRunnable = new ChangeAccountCountdownRunnable(this);

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_change_account);
		this.layoutOne = findViewById(R.id.layout_one);
		((TextView) findViewById(R.id.base_view)).setText("更改账号");
		this.layoutTwo = findViewById(R.id.layout_two);
		this.newPhoneEdit = findViewById(R.id.newphone);
		this.newCodeEdit = findViewById(R.id.newcode);
		this.nextButton = findViewById(R.id.next);
		this.newSendButton = findViewById(R.id.newsend);
		findViewById(R.id.rl_kefu).setOnClickListener(new KefuClickListener(this));
		this.nextButton.setOnClickListener(new ChangeAccountNextClickListener(this));
		this.newSendButton.setOnClickListener(new ChangeAccountPhoneCodeClickListener(this));
		this.sendButton = findViewById(R.id.send);
		this.phoneText = findViewById(R.id.phone);
		this.sendButton.setOnClickListener(new ChangeAccountOldCodeClickListener(this));
		this.codeEdit = findViewById(R.id.code);
		this.accountHelper = new AppPreferences(this);
		// The number comes from preferences, not from the intent.
		this.phoneText.setText(this.accountHelper.getPhoneNumber());
	}

	public void onBack(View v) {
		MobclickAgent.onEvent(this, "changeAccountBack");
		finish();
	}

	@Override
	protected void onDestroy() {
		super.onDestroy();
		this.uiHandler.removeCallbacksAndMessages(null);
		this.timerHandler.removeCallbacksAndMessages(null);
	}

	final void showCodeDialog(String phone, boolean useNewNumber) {
		// The same flag mapping ("" for a new number, "1" for the stored one) appears in
		// requestShortCode, and the two must stay in step.
		Dialogs.showVerifyCodeDialog(this, useNewNumber ? "" : "1", phone,
				new ChangeAccountSendCodeCallback(this, useNewNumber, phone)).show();
	}

	final void requestShortCode(String phone, String captcha, String captchaKey, boolean useNewNumber) {
		String BASE_URL = AppConfig.BASE_URL;
		RequestBody verifyCodeBody;
		// A new OkHttpClient is built for each call here, while the other requests in this class
		// go through HttpClient.getInstance().
		okhttp3.OkHttpClient okHttpClient = new OkHttpClient();
		Request.Builder newBuilder = new Request.Builder().url(BASE_URL + "web/user/getShortCheckCode");
		if (useNewNumber) {
			verifyCodeBody = RequestBodies.pcodeVerifyBody(phone, "", captcha, captchaKey);
		} else {
			verifyCodeBody = RequestBodies.pcodeVerifyBody(phone, "1", captcha, captchaKey);
		}
		// enqueue returns at once, and the callback receives useNewNumber so it can tell which
		// number the code was sent to.
		okHttpClient.newCall(newBuilder.post(verifyCodeBody).build())
				.enqueue(new ChangeAccountSendCodeHttpCallback(this, useNewNumber));
	}

	final void verifyCode(String code) {
		String url = AppConfig.BASE_URL + "app/user/checkCode";
		// For example, with useNewPhone true and " 13800000000 " typed, the body carries
		// "13800000000" after trim.
		RequestBody requestBody = useNewPhone ?
				RequestBodies.checkCodeBody(newPhoneEdit.getText().toString().trim(), code) :
				RequestBodies.checkCodeBody(accountHelper.getPhoneNumber(), code);
		HttpClient.getInstance().post(url, new ChangeAccountVerifyOldCodeCallback(this, code), requestBody);
	}

	final void updatePhoneNumber(String code) {
		String url = AppConfig.BASE_URL + "app/user/updatePhone";
		// Always pairs the code with the trimmed new number typed in newPhoneEdit, never with the
		// stored one.
		HttpClient.getInstance().post(url, new ChangeAccountVerifyNewPhoneCallback(this),
				RequestBodies.checkCodeBody(newPhoneEdit.getText().toString().trim(), code));
	}
}
