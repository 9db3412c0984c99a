/*
 * First step after a third-party login: shows the returned nickname and a circular avatar taken
 * from intent extras. It then forwards the same openId, name and avatar URL to
 * BindAccountInfoActivity. The two buttons differ only in the has_pwd flag they pass: false for
 * binding an existing account, true for registering a new one, which makes the next screen ask for
 * a password.
 */
package com.welvirex.ui.activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.welvirex.R;
import com.welvirex.base.BaseActivity;
import com.welvirex.travelTest.utils.StatusBarUtil;
import com.welvirex.utils.CircleTransform;

//微信授权登录后，绑定已有账号或注册新账号
public class BindAccountActivity extends BaseActivity implements View.OnClickListener {

    /**
     * Intent keys shared with BindAccountInfoActivity, which reads the same constants.
     */
    public static final String EXTRA_OPEN_ID = "openId";
    public static final String EXTRA_NAME = "name";
    public static final String EXTRA_ICON_URL = "iconurl";
    public static final String EXTRA_HAS_PWD = "has_pwd";

    private String openId;
    private String name;
    private String iconUrl;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        StatusBarUtil.setStatusBarColorCompat(this,getResources().getColor(R.color.white));
        setContentView(R.layout.activity_bind_account);
        //获取授权信息
        initViews();
        bindClickListeners();
    }

    private void bindClickListeners() {
        //已有账号绑定
        findViewById(R.id.btn_bind_has_account).setOnClickListener(this);
        //立即注册并绑定微信
        findViewById(R.id.btn_register_and_bind_wx).setOnClickListener(this);
    }

    private void initViews() {
        TextView tv_base = findViewById(R.id.base_view);
        TextView tv_wx_name = findViewById(R.id.tv_wx_name);
        ImageView iv_wx_avatar = findViewById(R.id.iv_wx_avatar);
        Intent intent_In = getIntent();
        iconUrl = intent_In.getStringExtra(EXTRA_ICON_URL);
        name = intent_In.getStringExtra(EXTRA_NAME);
        tv_base.setText("绑定账号");
        tv_wx_name.setText(name);
        //圆形显示微信头像
        com.bumptech.glide.Glide.with(this).load(iconUrl).error(R.mipmap.ic_launcher)
                .transform(new com.bumptech.glide.load.resource.bitmap.BitmapTransformation[]{new CircleTransform(this)}).into(iv_wx_avatar);
        // openId is not shown on this screen; it is only carried forward to the next one.
        openId = intent_In.getStringExtra(EXTRA_OPEN_ID);
    }


    /**
     * Starts the next screen without finishing this one, so pressing back returns here.
     */
    private void openBindAccountInfo(boolean hasPwd) {
        Intent intent = new Intent(this, BindAccountInfoActivity.class);
        intent.putExtra(EXTRA_ICON_URL, iconUrl);
        intent.putExtra(EXTRA_NAME, name);
        intent.putExtra(EXTRA_OPEN_ID, openId);
        intent.putExtra(EXTRA_HAS_PWD, hasPwd);
        startActivity(intent);
    }

    //返回登录页
    public void onBack(View view) {
        finish();
    }

    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.btn_bind_has_account://已有账号
                openBindAccountInfo(false);
                break;
            case R.id.btn_register_and_bind_wx://立即注册和绑定微信
                openBindAccountInfo(true);
                break;
        }
    }
}
