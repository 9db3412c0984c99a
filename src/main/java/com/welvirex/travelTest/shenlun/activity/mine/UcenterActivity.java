/*
 * Personal-settings screen. It shows the nickname passed in its starting intent, reloads the
 * avatar from preferences on every resume, and routes clicks to the icon, account, password and
 * nickname screens. The nickname goes both ways through NICKNAME_KEY: the current text is sent to
 * ChangeNickNameActivity and a new value comes back through onActivityResult.
 */
package com.welvirex.travelTest.shenlun.activity.mine;

import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.welvirex.R;
import com.welvirex.travelTest.shenlun.base.BaseActivity;
import com.welvirex.travelTest.shenlun.utils.SharedPrefs;
import com.makeramen.roundedimageview.RoundedImageView;
import com.umeng.analytics.MobclickAgent;

public class UcenterActivity extends BaseActivity {

    /**
     * Extra key used to receive the nickname at start and to send it to and receive it from the
     * nickname editor.
     */
    public static final String NICKNAME_KEY = "nickname";
    @BindView(R.id.roundiv_my_icon)
    RoundedImageView personalIcon;
    @BindView(R.id.tv_nickname)
    TextView tvNickName;
    @BindView(R.id.tv_title)
    TextView tvTitle;

    @Override
    public int getLayoutId() {
        return R.layout.activity_ucenter;
    }

    @Override
    public void initViews() {
        tvTitle.setText("个人设置");
        Intent intent = getIntent();
        // A missing extra yields null, which TextView shows as empty text.
        String nickName = intent.getStringExtra(NICKNAME_KEY);
        tvNickName.setText(nickName);
    }

    @Override
    protected void onResume() {
        super.onResume();
        String headImg = SharedPrefs.getString2(UcenterActivity.this, "usericon", "");
        Glide.with(this)
                .load(headImg)
                .diskCacheStrategy(DiskCacheStrategy.NONE)
                .into(personalIcon);
    }

    @OnClick({R.id.rl_back, R.id.rl_set_icon, R.id.tv_change_account, R.id.tv_change_pwd, R.id.rl_nickname})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.rl_back:
                finish();
                break;
            case R.id.rl_set_icon: //设置头像
                // Each navigation case logs an analytics event before starting its screen, except
                // the nickname row.
                MobclickAgent.onEvent(UcenterActivity.this, "mySetHeaderSet");
                Intent intent = new Intent();
                intent.setClass(UcenterActivity.this, PersonalIconActivity.class);
                startActivity(intent);
                break;
            case R.id.tv_change_account: //更换账号
                MobclickAgent.onEvent(UcenterActivity.this, "mySetChangeAccount");
                Intent changeAccountIntent = new Intent();
                changeAccountIntent.setClass(UcenterActivity.this, ChangeAccountActivity.class);
                startActivity(changeAccountIntent);
                break;
            case R.id.tv_change_pwd: //修改密码
                MobclickAgent.onEvent(UcenterActivity.this, "mySetChangePass");
                Intent changePasswordIntent = new Intent();
                changePasswordIntent.setClass(UcenterActivity.this, ChangePasswordActivity.class);
                startActivity(changePasswordIntent);
                break;
            case R.id.rl_nickname: //更改昵称
                Intent nicknameIntent = new Intent(this, ChangeNickNameActivity.class);
                // Sends the trimmed current nickname so the editor starts from it; 233 is the
                // request code that onActivityResult checks.
                nicknameIntent.putExtra(NICKNAME_KEY, tvNickName.getText().toString().trim());
                startActivityForResult(nicknameIntent, 233);
                break;
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only an OK result for that request updates the label; a cancelled edit keeps the old
        // nickname.
        if (requestCode == 233 && resultCode == RESULT_OK) {
            String nickName = data.getStringExtra(NICKNAME_KEY);
            tvNickName.setText(nickName);
        }
    }
}
