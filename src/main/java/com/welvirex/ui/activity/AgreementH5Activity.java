/*
 * Opens the page named by the "path" extra in a WebView created in code and uses the "title" extra
 * as the header text. It uses the same layout as the privacy policy screen and tears the WebView
 * down the same way in onDestroy.
 */
package com.welvirex.ui.activity;

import android.content.Intent;
import android.os.Build;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewParent;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.widget.FrameLayout;
import android.widget.TextView;

import com.welvirex.R;
import com.welvirex.base.BaseActivity;
import com.welvirex.travelTest.utils.StatusBarUtil;
import com.welvirex.constants.AppConfig;

/**
 * 用户协议H5界面
 */
public class AgreementH5Activity extends BaseActivity {
    private WebView webView;

    private String path;
    private String title;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        StatusBarUtil.setStatusBarColorCompat(this,getResources().getColor(R.color.white));
        setContentView(R.layout.activity_agreement);
        initWebView();
    }

    private void initWebView() {
        Intent intent = getIntent();
        // Both extras are read with no default. A null title leaves the header empty, and path is
        // passed through AppConfig.host before loading.
        path = intent.getStringExtra("path");
        title = intent.getStringExtra("title");
        FrameLayout fl_agreement = (FrameLayout) findViewById(R.id.fl_agreement);
        TextView tv_title = findViewById(R.id.base_view);
        tv_title.setText(title);
        webView = new WebView(this);
        webView.setWebViewClient(new AgreementH5WebViewClient(this));
        // 允许HTTP和HTTPS混合内容
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            webView.getSettings().setMixedContentMode(WebSettings.MIXED_CONTENT_ALWAYS_ALLOW);
        }
        // 让WebView支持JavaScript
        webView.getSettings().setJavaScriptEnabled(true);
        // The settings are applied before loadUrl, so the first page load already uses them.
        webView.loadUrl(AppConfig.host(path));
        fl_agreement.addView(webView);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        if (webView != null) {
            // Detaching the WebView from its parent before destroy() leaves no view tree holding a
            // destroyed view.
            ViewParent parent = webView.getParent();
            if (parent != null) {
                ((ViewGroup) parent).removeView(webView);
            }
            webView.destroy();
            webView = null;
        }
    }

    public void onBack(View view) {
        finish();
    }

}
