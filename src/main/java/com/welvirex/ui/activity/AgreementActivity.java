/*
 * Shows the privacy policy page in a WebView created in code and added to the fl_agreement frame.
 * The fixed address is passed through AppConfig.host before loading, and page navigation goes to
 * AgreementWebViewClient.
 */
package com.welvirex.ui.activity;

import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewParent;
import android.webkit.WebView;
import android.widget.FrameLayout;
import android.widget.TextView;

import com.welvirex.R;
import com.welvirex.base.BaseActivity;
import com.welvirex.constants.AppConfig;
import com.welvirex.travelTest.utils.StatusBarUtil;

//用户隐私政策
public class AgreementActivity extends BaseActivity {
    WebView webView;
    String agreeementUrl="http://static.app.example/static/protocol/";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        StatusBarUtil.setStatusBarColorCompat(this,getResources().getColor(R.color.white));
        setContentView(R.layout.activity_agreement);

        FrameLayout fl_agreement = (FrameLayout) findViewById(R.id.fl_agreement);
        TextView tv_title = findViewById(R.id.base_view);
        tv_title.setText("用户隐私政策");
        webView = new WebView(this);
        webView.loadUrl(AppConfig.host(agreeementUrl));
        webView.setWebViewClient(new AgreementWebViewClient(this));
        fl_agreement.addView(webView);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        if (webView != null){
            // The WebView is detached from its parent before destroy() and the field is cleared,
            // so the view tree no longer holds a destroyed view.
            ViewParent parent = webView.getParent();
            if (parent != null) {
                ((ViewGroup) parent).removeView(webView);
            }
            webView.destroy();
            webView = null;
        }
    }

    public void onBack(View view){
        finish();
    }
}
