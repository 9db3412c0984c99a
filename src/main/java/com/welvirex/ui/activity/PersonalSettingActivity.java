/*
 * Shows the personal settings page and routes each row tap to its own screen for avatar, nickname,
 * account, password or address. The nickname arrives through the EXTRA_NICKNAME extra and is
 * updated from ChangeNickNameActivity's result. The avatar URL is read from AppPreferences in
 * onResume rather than onCreate, so returning from the avatar screen loads it again. Disk caching
 * is turned off for that load.
 */
package com.welvirex.ui.activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.welvirex.R;
import com.welvirex.base.BaseActivity;
import com.welvirex.session.AppPreferences;
import com.makeramen.roundedimageview.RoundedImageView;
import com.umeng.analytics.MobclickAgent;

public class PersonalSettingActivity extends BaseActivity implements View.OnClickListener {

    private RoundedImageView avatarView;
    TextView nicknameView;
    String avatarUrl;
    /**
     * One key serves three hand-offs: the nickname passed into this screen, the nickname sent to
     * ChangeNickNameActivity, and the edited nickname read back from its result.
     */
    public static final String EXTRA_NICKNAME="nickname";
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_personal_setting);
        TextView tv_title= (TextView)findViewById(R.id.base_view);
        tv_title.setText("个人设置");
        nicknameView= (TextView) findViewById(R.id.tv_nickname);
        nicknameView.setText(getIntent().getStringExtra(EXTRA_NICKNAME));
        avatarView= (RoundedImageView) findViewById(R.id.set_icon);

        findViewById(R.id.rl_set_avatar).setOnClickListener(this);
        findViewById(R.id.rl_nickname).setOnClickListener(this);
        findViewById(R.id.tv_change_account).setOnClickListener(this);
        findViewById(R.id.tv_change_pwd).setOnClickListener(this);
        findViewById(R.id.tv_change_address).setOnClickListener(this);


    }

    @Override
    protected void onResume() {
        super.onResume();
        // Re-read on every resume and kept in a field, because the avatar row forwards this same
        // value as the "url" extra to PersonalIconActivity.
        avatarUrl= new AppPreferences(this).getAvatarUrl();
        com.bumptech.glide.Glide.with(this).load(avatarUrl).error(R.drawable.icon_mm)
                .diskCacheStrategy(DiskCacheStrategy.NONE)
                .into(avatarView);

    }

    @Override
    public void onClick(View view) {
        // A single Intent is filled in by whichever case matches; for an id not listed it is never
        // started.
        Intent intent=new Intent();

        switch (view.getId()){
            case R.id.rl_set_avatar:
                // Records an analytics event through MobclickAgent before opening the avatar
                // screen; the account, password and address rows do the same with their own event
                // names.
                MobclickAgent.onEvent(this,"mySetHeaderSet");
                intent.setClass(this,PersonalIconActivity.class);
                intent.putExtra("url",avatarUrl);
                startActivity(intent);

                break;
            case R.id.rl_nickname:
                intent.setClass(this,ChangeNickNameActivity.class);
                intent.putExtra(EXTRA_NICKNAME,nicknameView.getText().toString().trim());
                // The request code here must match the 0xe9 check in onActivityResult, or the
                // edited nickname is never shown.
                startActivityForResult(intent,0xe9);
                break;
            case R.id.tv_change_account:
                MobclickAgent.onEvent(this,"mySetChangeAccount");
                intent.setClass(this,ChangeAccountActivity.class);
                startActivity(intent);
                break;
            case R.id.tv_change_pwd:
                MobclickAgent.onEvent(this,"mySetChangePass");
                intent.setClass(this,ChangePasswordActivity.class);
                startActivity(intent);
                break;
            case R.id.tv_change_address:
                MobclickAgent.onEvent(this,"mySetReceivingaddress");
                intent.setClass(this,AddressActivity.class);
                startActivity(intent);
                break;
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only an OK result for the nickname request updates the label; any other result leaves
        // the old text.
        if(requestCode==0xe9&&resultCode==RESULT_OK){
            String nickname=data.getStringExtra(EXTRA_NICKNAME);
            nicknameView.setText(nickname);
        }

    }

    public void onBack(View view) {
        finish();
    }


}
