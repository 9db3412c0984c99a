/*
 * Displays the user privacy policy from a fixed address in a WebView built in code and added to
 * flAgreement, with AgreementWebViewClient handling its navigation; the back view closes the
 * screen.
 */
package com.welvirex.travelTest.shenlun.activity.mine;

import android.view.ViewGroup;
import android.view.ViewParent;
import android.webkit.WebView;
import android.widget.FrameLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.welvirex.R;
import com.welvirex.travelTest.shenlun.base.BaseActivity;

/**
 * 用户隐私政策
 */

public class AgreementActivity extends BaseActivity {

    //************************************ views ******************************************//

    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.fl_agreement)
    FrameLayout flAgreement;

    //********************************* variables ******************************************//

    String agreementUrl = "http://static.example/static/protocol_argumentation";
    /**
     * Created in initViews; it is null before then and after onDestroy.
     */
    WebView webView;

    //******************************** override methods ************************************//

    @Override
    public void initViews() {
        tvTitle.setText("用户隐私政策");

        webView = new WebView(this);
        // Loading starts before the WebView client is set and before the view is attached to the
        // layout.
        webView.loadUrl(agreementUrl);
        webView.setWebViewClient(new AgreementWebViewClient(this));
        flAgreement.addView(webView);
    }

    //****************************** click listener ******************************************//

    @OnClick(R.id.rl_back)
    public void onViewClicked() {
        finish();
    }

    //************************************ others ******************************************//

    @Override
    public int getLayoutId() {
        return R.layout.activity_agreement;
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        if (webView != null) {
            // Removing the WebView from flAgreement before destroy keeps a destroyed view out of
            // the hierarchy, and nulling the field drops the reference.
            ViewParent parent = webView.getParent();
            if (parent != null) {
                ((ViewGroup) parent).removeView(webView);
            }
            webView.destroy();
            webView = null;
        }
    }
}
