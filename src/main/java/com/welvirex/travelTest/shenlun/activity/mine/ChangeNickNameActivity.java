/*
 * Lets the user edit the nickname passed in the intent and send it to the server. initViews
 * prefills the field with the cursor at the end and colors part of the support text. The submit
 * click rejects an empty name and posts it with the token, handing the request to a callback that
 * receives this activity and the new nickname. onDestroy cancels the request if the page closes
 * first.
 */
package com.welvirex.travelTest.shenlun.activity.mine;

import android.content.Intent;
import android.text.Spannable;
import android.text.SpannableStringBuilder;
import android.text.TextUtils;
import android.text.style.ForegroundColorSpan;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.welvirex.R;
import com.welvirex.session.AppPreferences;
import com.welvirex.travelTest.shenlun.api.ApiUrls;
import com.welvirex.travelTest.shenlun.base.BaseActivity;
import com.welvirex.ui.activity.KefuActivity;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.request.PostRequest;

public class ChangeNickNameActivity extends BaseActivity {
    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.et_nickname)
    EditText etNickname;
    @BindView(R.id.tv_kefu)
    TextView tvKefu;
    private AppPreferences userSession;
    private String token;

    @Override
    public int getLayoutId() {
        return R.layout.activity_change_nickname;
    }

    @Override
    public void initViews() {
        userSession = new AppPreferences(this);
        token = userSession.getToken();
        // The "nickname" extra must be present: the next line takes its length, which throws on
        // null.
        etNickname.setText(getIntent().getStringExtra("nickname"));
        etNickname.setSelection(getIntent().getStringExtra("nickname").length());
        tvTitle.setText("修改用户昵称");
        SpannableStringBuilder style = new SpannableStringBuilder(tvKefu.getText().toString());
        // Colors the support text from character 6 to its end; text shorter than 6 characters
        // would make setSpan throw.
        style.setSpan(new ForegroundColorSpan(getResources().getColor(R.color.login_bt)), 6, tvKefu.getText().toString().length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        tvKefu.setText(style);


    }

    @OnClick({R.id.rl_back, R.id.btn_change_nickname, R.id.tv_kefu})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.rl_back:
                finish();
                break;
            case R.id.btn_change_nickname:
                tintStatusBar();
                break;
            case R.id.tv_kefu:
                startActivity(new Intent(this, KefuActivity.class));
                break;
        }
    }

    /**
     * Trims the input so a name of only spaces counts as empty and stops with a toast; otherwise
     * posts the trimmed name with the current token.
     */
    private void tintStatusBar() {
        String nickname = etNickname.getText().toString().trim();

        if (TextUtils.isEmpty(nickname)) {
            showToast("昵称不能为空");
            etNickname.requestFocus();
            return;
        }

        PostRequest request = OkGo.post(ApiUrls.UPDATE_USER_URL).
                tag(this)
                .headers("token", userSession.getToken())
                .params("nickname", nickname);
        request.execute(new ChangeNickNameCallback(this, nickname));
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Cancels the nickname request tagged with this activity if it is still running.
        OkGo.getInstance().cancelTag(this);
    }

}
