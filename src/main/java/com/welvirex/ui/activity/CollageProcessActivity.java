package com.welvirex.ui.activity;

import android.os.Bundle;
import android.view.View;
import android.webkit.WebView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.welvirex.R;
import com.welvirex.base.BaseActivity;
import com.welvirex.constants.AppConfig;
import com.welvirex.travelTest.utils.StatusBarUtil;

/**
 * 拼团流程: the H5 page that explains how a group buy works.
 */
public class CollageProcessActivity extends BaseActivity {

    @BindView(R.id.mProcess_WebView)
    WebView mProcessWebView;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        StatusBarUtil.setStatusBarColorCompat(this, getResources().getColor(R.color.white));
        setContentView(R.layout.activity_collage_process);
        ButterKnife.bind(this);
        mProcessWebView.getSettings().setJavaScriptEnabled(true);
        // Images load once the page is complete (CollageProcessWebChromeClient).
        mProcessWebView.getSettings().setBlockNetworkImage(true);
        mProcessWebView.setWebViewClient(new CollageProcessWebViewClient(this));
        mProcessWebView.setWebChromeClient(new CollageProcessWebChromeClient(this));
        mProcessWebView.loadUrl(AppConfig.host("http://api.courses.example/h5/gb/"));
    }

    void showProgress() {
        showLoading();
    }

    void hideProgress() {
        hideLoading();
    }

    @OnClick({R.id.mProcess_Back_img})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.mProcess_Back_img:
                finish();
                break;
        }
    }

    @Override
    protected void onDestroy() {
        if (mProcessWebView != null) {
            mProcessWebView.destroy();
        }
        super.onDestroy();
    }
}
