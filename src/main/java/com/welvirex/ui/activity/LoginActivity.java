/*
 * Signs a user in with phone and password or through WeChat authorization, and opens password
 * recovery, registration and the customer-service chat. onCreate styles the status bar, reads an
 * optional "phone" extra, finds the views and routes the button clicks to onClick. A password
 * login is validated, checked for network, shown a loading dialog and posted to the login
 * endpoint. LoginCallback and WxAuthListener are given this activity for the replies.
 * onActivityResult forwards results to UMShareAPI so the WeChat flow can finish.
 */
package com.welvirex.ui.activity;

import android.content.Intent;
import android.graphics.Color;
import android.os.Build;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.text.TextUtils;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.baijiayun.download.DownloadManager;
import com.welvirex.R;
import com.welvirex.constants.AppConfig;
import com.welvirex.constants.EventKeys;
import com.welvirex.network.HttpClient;
import com.welvirex.session.AppPreferences;
import com.welvirex.travelTest.weight.LoadingDialog;
import com.welvirex.utils.NetworkUtils;
import com.welvirex.utils.RequestBodies;
import com.welvirex.utils.ToastUtils;
import com.welvirex.utils.UserUtils;
import com.welvirex.widget.NullMenuEditText;
import com.umeng.analytics.MobclickAgent;
import com.umeng.socialize.UMShareAPI;
import com.umeng.socialize.bean.SHARE_MEDIA;

import okhttp3.RequestBody;

public class LoginActivity extends AppCompatActivity implements View.OnClickListener {


	private NullMenuEditText phoneEditText;
	/**
	 * 输入密码
	 */
	NullMenuEditText passwordEditText;
	private Button loginButton;//登录
	private TextView forgetPasswordText;//忘记密码
	private TextView registerText;//注册
	private RelativeLayout customerServiceLayout;//客服
	private ImageView closeButton;//关闭按钮
	/**
	 * 设置可视密码的开关
	 */
	ImageView passwordVisibilityToggle;
	/**
	 * Read from the intent extra keyed "destoryActiveDetailsActivity"; the sender must use that
	 * exact key. It is false when the extra is missing.
	 */
	boolean destroyActiveDetails;

	boolean loginInProgress = false;
	com.google.gson.Gson gson = new com.google.gson.Gson();
	/**
	 * Optional prefill from the "phone" extra. When it is null or empty, the phone saved in
	 * AppPreferences is shown instead.
	 */
	private String initialPhone;
	private LoadingDialog loadingDialog;
	private DownloadManager downloadManager;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
			Window window = getWindow();
			// On Lollipop and later, the layout draws under a transparent status bar.
			window.getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN | View.SYSTEM_UI_FLAG_LAYOUT_STABLE);
			window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
			window.setStatusBarColor(Color.TRANSPARENT);
		}
		// This call replaces the flags set above, so LAYOUT_STABLE is dropped and the light status
		// bar flag asks for dark status icons. It runs on every version, not only Lollipop and
		// later.
		getWindow().getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR | View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN);
		setContentView(R.layout.activity_login);

		Intent intent = getIntent();
		// initialPhone must be read before initViews, which uses it to fill the phone field.
		initialPhone = intent.getStringExtra("phone");
		initViews();
		bindClickListeners();
	}

	private void bindClickListeners() {
		loginButton.setOnClickListener(this);
		forgetPasswordText.setOnClickListener(this);
		registerText.setOnClickListener(this);
		customerServiceLayout.setOnClickListener(this);
		closeButton.setOnClickListener(this);
		// The WeChat button is looked up here only to attach its listener, so no field keeps it.
		findViewById(R.id.iv_wx_login).setOnClickListener(this);
	}

	private void initViews() {

		phoneEditText = (NullMenuEditText) findViewById(R.id.login_et_phone);
		passwordEditText = (NullMenuEditText) findViewById(R.id.login_et_pwd);
		passwordVisibilityToggle = (ImageView) findViewById(R.id.eyeImage);

		// The visibility toggle gets its own listener, built with this activity, instead of going
		// through onClick.
		passwordVisibilityToggle.setOnClickListener(new PasswordVisibilityClickListener(this));

		loginButton = (Button) findViewById(R.id.login_bt);
		forgetPasswordText = (TextView) findViewById(R.id.login_forget_pwdtv);
		registerText = (TextView) findViewById(R.id.login_regist_tv);
		customerServiceLayout = (RelativeLayout) findViewById(R.id.login_tv);
		closeButton = (ImageView) findViewById(R.id.login_close);

		if (initialPhone != null && !initialPhone.equals("")) {
			phoneEditText.setText(initialPhone);
		} else {
			AppPreferences appPreferences = new AppPreferences(this);
			phoneEditText.setText(appPreferences.getPhone());
		}

		destroyActiveDetails = getIntent().getBooleanExtra("destoryActiveDetailsActivity", false);
	}

	@Override
	public void onClick(View view) {
		switch (view.getId()) {
			case R.id.login_bt://登录按钮

				attemptLogin();

				break;
			case R.id.iv_wx_login://微信登录
				loginWithWeChat();
				break;
			case R.id.login_close://关闭按钮

				finish();

				break;
			case R.id.login_forget_pwdtv://忘记密码按钮

				startActivity(new Intent(LoginActivity.this, FindpwdActivity.class));

				break;
			case R.id.login_regist_tv://注册

				Intent intent = new Intent(LoginActivity.this, RegistActivity.class);
				intent.putExtra("type", 2);
				startActivity(intent);

				break;
			case R.id.login_tv://直接点击客服
				startActivity(new Intent(LoginActivity.this, KefuActivity.class));
				break;
		}

	}


	private void loginWithWeChat() {
		// Authorization starts only when the WeChat app is installed; otherwise a toast asks the
		// user to install it first.
		if (UMShareAPI.get(this).isInstall(LoginActivity.this, SHARE_MEDIA.WEIXIN)) {
			UMShareAPI.get(this).getPlatformInfo(LoginActivity.this, SHARE_MEDIA.WEIXIN, new WxAuthListener(this));
		} else {
			Toast.makeText(this, "请先安装微信再进行登录", Toast.LENGTH_SHORT).show();
		}
	}


	/**
	 * 校验数据
	 */
	private void attemptLogin() {
		// The analytics event is sent on every tap before validation, so rejected attempts are
		// counted too.
		MobclickAgent.onEvent(this, EventKeys.LOGIN_APP);// 登录
		//获取用户名和密码
		String phone = phoneEditText.getText().toString().trim();
		String pwd = passwordEditText.getText().toString().trim();
		// The checks run in order and stop at the first failure, focusing the field at fault. The
		// order is empty phone, then a phone whose length is not 11 (a 10-digit entry is rejected
		// here), then empty password.
		if (TextUtils.isEmpty(phone)) {
			Toast.makeText(LoginActivity.this, "请输入手机号！", Toast.LENGTH_SHORT).show();
			phoneEditText.requestFocus();
			return;
		} else if (phone.length() != 11) {
			Toast.makeText(LoginActivity.this, "您输入的手机号位数不正确！", Toast.LENGTH_SHORT).show();
			phoneEditText.requestFocus();
			return;
		} else if (TextUtils.isEmpty(pwd)) {
			Toast.makeText(LoginActivity.this, "请输入密码！", Toast.LENGTH_SHORT).show();
			passwordEditText.requestFocus();
			return;
		}
		requestLogin(phone, pwd);
	}

	private void requestLogin(String phone, String pwd) {
		// Without a network, nothing is sent and no loading dialog appears.
		if (!NetworkUtils.isNetworkAvailable(this)) {
			ToastUtils.showToastResId(this, R.string.net_error);
			return;
		}
		showLoadingDialog();
		String url = AppConfig.BASE_URL + "app/login/login";
		try {
			pwd = UserUtils.encryptPassword(pwd);
		} catch (Exception e) {
		}
		RequestBody requestBody = RequestBodies.loginBody(phone, pwd);
		// The response goes to LoginCallback, which is given this activity. Nothing in this method
		// hides the loading dialog shown above.
		HttpClient.getInstance().post(url, new LoginCallback(this), requestBody);
	}

	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		super.onActivityResult(requestCode, resultCode, data);
		// Forwarding the result lets UMShareAPI complete the WeChat authorization started in
		// loginWithWeChat.
		UMShareAPI.get(LoginActivity.this).onActivityResult(requestCode, resultCode, data);
	}

	public void showLoadingDialog() {
		// The dialog is created once and then reused, and touches outside it do not dismiss it.
		if (loadingDialog == null) {
			loadingDialog = new LoadingDialog(this, R.style.CustomDialog);
			loadingDialog.setCanceledOnTouchOutside(false);
		}
		loadingDialog.show();
	}

	public void hideLoadingDialog() {
		if (loadingDialog != null) {
			loadingDialog.dismiss();
		}
	}

	@Override
	protected void onDestroy() {
		// Dismissed before super.onDestroy so that no dialog window outlives the activity.
		if (loadingDialog != null) {
			loadingDialog.dismiss();
			loadingDialog = null;
		}
		super.onDestroy();
	}

	final void onLoginComplete() {
	}

}
