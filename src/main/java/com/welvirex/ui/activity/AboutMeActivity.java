/*
 * Shows the about screen: it sets a white status bar, titles the page, shows the version from
 * UserUtils, and wires the agreement, privacy and support-phone links to their listeners. It then
 * posts a request for app info, and AboutMeCallback handles the reply.
 */
package com.welvirex.ui.activity;

import android.app.Dialog;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import com.welvirex.R;
import com.welvirex.base.BaseActivity;
import com.welvirex.constants.AppConfig;
import com.welvirex.network.HttpClient;
import com.welvirex.travelTest.utils.StatusBarUtil;
import com.welvirex.utils.RequestBodies;
import com.welvirex.utils.UserUtils;

import okhttp3.RequestBody;

public class AboutMeActivity extends BaseActivity {

    private Dialog dialog;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        StatusBarUtil.setStatusBarColorCompat(this,getResources().getColor(R.color.white));
        setContentView(R.layout.activity_about_me);
        TextView baseView = (TextView) findViewById(R.id.base_view);
        // Assigned before loadAppInfo is called, so the field is already set when the callback,
        // which holds this activity, runs.
        aboutMeData = (TextView) findViewById(R.id.tv_about_me_data);
        baseView.setText("关于我们");
        TextView tvAgreement = (TextView) findViewById(R.id.tv_agreement);
        TextView tvPrivacy = (TextView) findViewById(R.id.tv_privacy);
        TextView tvVersion=(TextView)findViewById(R.id.tv_version);
        tvVersion.setText("版本号:"+ UserUtils.getVersionName());
        tvAgreement.setOnClickListener(new AgreementClickListener(this));
        tvPrivacy.setOnClickListener(new AboutMePrivacyClickListener(this));
        findViewById(R.id.tv_kefu_phone).setOnClickListener(new KefuPhoneClickListener(this));
        loadAppInfo();
    }

    private void loadAppInfo() {
        String url = AppConfig.BASE_URL + "app/version/getAppinfo ";
        // The request carries an empty body. The callback gets this activity so it can act on it
        // once the reply arrives.
        RequestBody requestBody = RequestBodies.emptyBody();
        HttpClient.getInstance().post(url, new AboutMeCallback(this), requestBody);
    }


    public void onBack(View view) {
        finish();
    }

    /**
     * Package-private, unlike dialog, so other classes in this package that hold the activity can
     * reach it.
     */
    TextView aboutMeData;
}
