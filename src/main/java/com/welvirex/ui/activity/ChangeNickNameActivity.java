/*
 * Edits the user's nickname. The field is pre-filled from the launching intent, and the trailing
 * part of the support line is coloured. One click handler either posts the trimmed new name to the
 * update endpoint or opens the support screen. An empty name stops the flow with a toast before
 * any request is made.
 */
package com.welvirex.ui.activity;

import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.text.Spannable;
import android.text.SpannableStringBuilder;
import android.text.TextUtils;
import android.text.style.ForegroundColorSpan;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import com.welvirex.R;
import com.welvirex.base.BaseActivity;
import com.welvirex.constants.AppConfig;
import com.welvirex.network.HttpClient;
import com.welvirex.utils.RequestBodies;

public class ChangeNickNameActivity extends BaseActivity implements View.OnClickListener {
	EditText nicknameEdit;

	@Override
	protected void onCreate(@Nullable Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_change_nickname);
		initViews();
		bindListeners();
	}

	private void bindListeners() {
		findViewById(R.id.btn_change_nickname).setOnClickListener(this);
		findViewById(R.id.tv_kefu).setOnClickListener(this);
	}

	private void initViews() {
		((TextView) findViewById(R.id.base_view)).setText("修改用户昵称");
		this.nicknameEdit = findViewById(R.id.et_nickname);
		TextView contactText = findViewById(R.id.tv_kefu);
		// The launching intent must carry a "nickname" extra, because the next line calls length()
		// on it.
		this.nicknameEdit.setText(getIntent().getStringExtra("nickname"));
		// Putting the cursor at the end lets the user append to or delete from the current name
		// right away.
		this.nicknameEdit.setSelection(getIntent().getStringExtra("nickname").length());
		SpannableStringBuilder styledText = new SpannableStringBuilder(contactText.getText().toString());
		// Colours from character 6 to the end of the support text, so that text must be at least 6
		// characters long.
		styledText.setSpan(new ForegroundColorSpan(getResources().getColor(R.color.login_bt)), 6,
				contactText.getText().toString().length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
		contactText.setText(styledText);
	}

	public void onBack(View v) {
		finish();
	}

	private void submitNickname() {
		String nickname = this.nicknameEdit.getText().toString().trim();
		// Whitespace-only input trims to empty and is rejected here, with focus returned to the
		// field.
		if (TextUtils.isEmpty(nickname)) {
			showToast("昵称不能为空");
			this.nicknameEdit.requestFocus();
			return;
		}
		// The callback is given the accepted name, so the result handler can use the value that
		// was sent.
		HttpClient.getInstance().post(AppConfig.BASE_URL + "app/user/update",
				new ChangeNickNameSaveCallback(this, nickname), RequestBodies.nicknameBody(nickname));
	}

	@Override
	public void onClick(View v) {
		// The same listener serves both the save button and the support link, so the view id
		// decides what happens.
		switch (v.getId()) {
			case R.id.btn_change_nickname: {
				submitNickname();
				break;
			}
			case R.id.tv_kefu: {
				startActivity(new Intent(this, KefuActivity.class));
				break;
			}
		}
	}
}
