/*
 * Changes the login password. onNext checks the old, new and confirm fields in that order and
 * stops at the first problem, showing a toast and focusing that field. Only when all three pass
 * and the new and confirm values match are they encrypted and posted to the update endpoint. Three
 * eye icons have toggle listeners that take this activity, and the matching visibility flags are
 * fields here.
 */
package com.welvirex.ui.activity;

import android.os.Bundle;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import com.welvirex.R;
import com.welvirex.base.BaseActivity;
import com.welvirex.constants.AppConfig;
import com.welvirex.network.HttpClient;
import com.welvirex.utils.RequestBodies;
import com.welvirex.utils.ToastUtils;
import com.welvirex.utils.UserUtils;
import com.umeng.analytics.MobclickAgent;

public class ChangePasswordActivity extends BaseActivity {
	ImageView newToggleIcon;
	ImageView confirmToggleIcon;
	ImageView oldToggleIcon;
	EditText newPasswordEdit;
	EditText confirmPasswordEdit;
	EditText oldPasswordEdit;
	/**
	 * One visibility flag per field, kept as fields so the toggle listener classes can read and
	 * flip them.
	 */
	boolean newPasswordVisible;
	boolean confirmPasswordVisible;
	boolean oldPasswordVisible;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_change_password);
		((TextView) findViewById(R.id.base_view)).setText("修改密码");
		this.oldPasswordEdit = findViewById(R.id.oldpassword);
		this.newPasswordEdit = findViewById(R.id.password);
		this.confirmPasswordEdit = findViewById(R.id.password2);
		this.oldToggleIcon = findViewById(R.id.image1);
		this.newToggleIcon = findViewById(R.id.image2);
		this.confirmToggleIcon = findViewById(R.id.image3);
		this.oldToggleIcon.setOnClickListener(new ChangePasswordOldToggleListener(this));
		this.newToggleIcon.setOnClickListener(new ChangePasswordNewToggleListener(this));
		this.confirmToggleIcon.setOnClickListener(new ChangePasswordConfirmToggleListener(this));
		findViewById(R.id.rl_kefu).setOnClickListener(new ChangePasswordContactServiceListener(this));
	}

	public void onBack(View v) {
		finish();
	}

	/**
	 * Each field is checked for empty first and then by UserUtils.isValidPassword. For example, an
	 * old password of "abc" passes the empty check but fails validity, so the old field gets focus
	 * and the new field is never checked.
	 */
	public void onNext(View v) {
		MobclickAgent.onEvent(this, "changePassTrue");
		String oldPassword = this.oldPasswordEdit.getText().toString().trim();
		String newPassword = this.newPasswordEdit.getText().toString().trim();
		String confirmPassword = this.confirmPasswordEdit.getText().toString().trim();
		if (oldPassword.equals("")) {
			ToastUtils.showToastMessage(this, "输入原始密码");
			this.oldPasswordEdit.requestFocus();
		} else if (!UserUtils.isValidPassword(oldPassword)) {
			showToast("密码应为6-20位数字或字母！");
			this.oldPasswordEdit.requestFocus();
		} else if (newPassword.equals("")) {
			ToastUtils.showToastMessage(this, "输入新密码");
			this.newPasswordEdit.requestFocus();
		} else if (!UserUtils.isValidPassword(newPassword)) {
			showToast("密码应为6-20位数字或字母！");
			this.newPasswordEdit.requestFocus();
		} else if (confirmPassword.equals("")) {
			ToastUtils.showToastMessage(this, "请再次输入新密码");
			this.confirmPasswordEdit.requestFocus();
		} else if (!UserUtils.isValidPassword(confirmPassword)) {
			showToast("密码应为6-20位数字或字母！");
			this.confirmPasswordEdit.requestFocus();
		} else if (newPassword.equals(confirmPassword)) {
			String oldPasswordEncrypted = oldPassword;
			String newPasswordEncrypted = newPassword;
			String confirmPasswordEncrypted = confirmPassword;
			// on failure the values not yet encrypted are sent as entered
			try {
				oldPasswordEncrypted = UserUtils.encryptPassword(oldPassword);
				newPasswordEncrypted = UserUtils.encryptPassword(newPassword);
				confirmPasswordEncrypted = UserUtils.encryptPassword(confirmPassword);
			} catch (Exception e) {
				e.printStackTrace();
			}
			// The request is sent even if the encryption above threw, and the body then uses the
			// fallback values.
			HttpClient.getInstance().post(AppConfig.BASE_URL + "app/user/updatePassword",
					new ChangePasswordSubmitCallback(this),
					RequestBodies.changePasswordBody(oldPasswordEncrypted, newPasswordEncrypted,
							confirmPasswordEncrypted));
		} else {
			showToast("两次密码输入不一致！");
			this.confirmPasswordEdit.requestFocus();
		}
	}
}
