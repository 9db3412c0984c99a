/*
 * Shows the third-party profile (avatar and name) passed in by intent and lets the user bind it to
 * an existing account or register and bind. initListeners reads the icon URL, name and open id
 * extras and keeps them in fields. goBindAccountInfo forwards all three to
 * BindAccountInfoActivity, together with the has_pwd flag chosen by the tapped button. The public
 * EXTRA_ keys are the contract for both the incoming intent and the outgoing one.
 */
package com.welvirex.travelTest.shenlun.activity.mine;

import android.content.Intent;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.welvirex.R;
import com.welvirex.travelTest.shenlun.base.BaseActivity;
import com.welvirex.travelTest.shenlun.utils.AvatarTransformation;

/**
 * 登录授权绑定账号
 */

public class BindAccountActivity extends BaseActivity {
    /**
     * Keys shared by this screen's incoming intent and the intent it sends; EXTRA_HAS_PWD is set
     * only on the outgoing one.
     */
    public final static String EXTRA_HAS_PWD = "has_pwd";
    public final static String EXTRA_ICON_URL = "iconurl";
    public final static String EXTRA_NAME = "name";
    public final static String EXTRA_OPEN_ID = "openId";

    //************************************ views ******************************************//

    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.rl_right)
    RelativeLayout rlRight;
    @BindView(R.id.iv_wx_avatar)
    ImageView ivWxAvatar;
    @BindView(R.id.tv_wx_name)
    TextView tvWxName;

    //********************************* variables ******************************************//

    private String iconUrl;
    private String name;
    private String openId;

    //******************************** override methods ************************************//

    @Override
    public void initViews() {
        tvTitle.setText("绑定账号");
        // The right-hand area of the title bar is hidden on this screen.
        rlRight.setVisibility(View.GONE);
    }

    @Override
    public void initListeners() {
        Intent intent = getIntent();
        iconUrl = intent.getStringExtra(EXTRA_ICON_URL);
        // The avatar is drawn through AvatarTransformation, and the launcher icon is shown if the
        // image fails to load.
        com.bumptech.glide.Glide.with(this)
                .load(iconUrl)
                .error(R.mipmap.ic_launcher)
                .transform(new com.bumptech.glide.load.resource.bitmap.BitmapTransformation[]{new AvatarTransformation(this)})
                .into(ivWxAvatar);
        name = intent.getStringExtra(EXTRA_NAME);
        tvWxName.setText(name);
        openId = intent.getStringExtra(EXTRA_OPEN_ID);
    }

    //****************************** click listener ******************************************//

    @OnClick({R.id.rl_back, R.id.btn_bind_has_account, R.id.btn_register_and_bind_wx})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.rl_back:
                finish();
                break;
            // btn_bind_has_account sends hasPwd false and btn_register_and_bind_wx sends true.
            case R.id.btn_bind_has_account:
                goBindAccountInfo(false);
                break;
            case R.id.btn_register_and_bind_wx:
                goBindAccountInfo(true);
                break;
        }
    }

    //************************************ others ******************************************//

    private void goBindAccountInfo(boolean hasPwd) {
        // Extras that were absent were read as null and are forwarded as null.
        Intent intent = new Intent(BindAccountActivity.this, BindAccountInfoActivity.class);
        intent.putExtra(EXTRA_ICON_URL, iconUrl);
        intent.putExtra(EXTRA_NAME, name);
        intent.putExtra(EXTRA_OPEN_ID, openId);
        intent.putExtra(EXTRA_HAS_PWD, hasPwd);
        startActivity(intent);
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_bind_account;
    }
}
