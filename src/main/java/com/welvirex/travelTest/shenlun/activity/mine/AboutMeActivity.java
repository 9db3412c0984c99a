/*
 * Shows the about screen, with a title, an underlined agreement link and the app version, and
 * handles taps on three views. onViewClicked closes the screen, opens AgreementActivity, or opens
 * the phone dialer with a fixed number, depending on which view was tapped.
 */
package com.welvirex.travelTest.shenlun.activity.mine;

import android.content.Intent;
import android.graphics.Paint;
import android.net.Uri;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.welvirex.R;
import com.welvirex.travelTest.shenlun.base.BaseActivity;
import com.welvirex.travelTest.shenlun.utils.PasswordValidator;

/**
 * 关于我们
 */

public class AboutMeActivity extends BaseActivity {

    //************************************ views ******************************************//

    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.tv_agreement)
    TextView tvAgreement;
    @BindView(R.id.tv_version)
    TextView tvVersion;

    //******************************** override methods ************************************//

    @Override
    public void initViews() {
        tvTitle.setText("关于我们");
        // setFlags replaces the paint's whole flag set rather than adding to it, so the agreement
        // text is drawn underlined like a link and any flags set earlier on this paint are
        // dropped.
        tvAgreement.getPaint().setFlags(Paint.UNDERLINE_TEXT_FLAG);
        tvVersion.setText("版本号:" + PasswordValidator.getVersionName());
    }

    //****************************** click listener ******************************************//

    @OnClick({R.id.rl_back, R.id.tv_agreement, R.id.tv_kefu_phone})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.rl_back:
                finish();
                break;
            case R.id.tv_agreement:
                startActivity(new Intent(this, AgreementActivity.class));
                break;
            case R.id.tv_kefu_phone:
                Intent intent = new Intent(Intent.ACTION_DIAL);
                // ACTION_DIAL with a tel: URI only fills in the dialer and the user still places
                // the call, so no call permission is needed.
                intent.setData(Uri.parse("tel:400-000-0000"));
                startActivity(intent);
                break;
        }
    }

    //************************************ others ******************************************//


    @Override
    public int getLayoutId() {
        return R.layout.activity_about_me;
    }
}
