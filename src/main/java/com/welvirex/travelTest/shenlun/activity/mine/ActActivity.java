/*
 * Shows an activity page in a WebView created in code and placed in flInviteAct, loading the URL
 * from the intent's url extra. share opens ShareHelper and fills shareParams for the
 * ActShareActions listener it registers. onActivityResult forwards results to UMShareAPI, and
 * onDestroy detaches and destroys the WebView.
 */
package com.welvirex.travelTest.shenlun.activity.mine;

import android.content.Intent;
import android.view.ViewGroup;
import android.view.ViewParent;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.widget.FrameLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.welvirex.R;
import com.welvirex.travelTest.shenlun.base.BaseActivity;
import com.welvirex.travelTest.shenlun.utils.ShareHelper;
import com.umeng.socialize.UMShareAPI;
import com.umeng.socialize.UMShareListener;

import java.util.HashMap;

/**
 * 邀请好友参加活动
 */

public class ActActivity extends BaseActivity {

    //************************************ views ******************************************//

    @BindView(R.id.fl_invite_act)
    FrameLayout flInviteAct;
    @BindView(R.id.tv_title)
    TextView tvTitle;

    //********************************* variables ******************************************//

    private WebView webView;
    HashMap shareParams;
    ShareHelper shareHelper;

    //******************************** override methods ************************************//

    @Override
    public void initViews() {
        tvTitle.setText("活动");
        webView = new WebView(this);
        String url = getIntent().getStringExtra("url");
        WebSettings settings = webView.getSettings();
        // Scripts in the page can run, and the wide viewport setting lets the page's viewport meta
        // tag set its layout width.
        settings.setJavaScriptEnabled(true);
        settings.setUseWideViewPort(true);
        webView.setWebViewClient(new ActShareWebViewClient(this));
        webView.loadUrl(url);
        flInviteAct.addView(webView);
    }


    //****************************** click listener ******************************************//

    @OnClick(R.id.rl_back)
    public void onViewClicked() {
        finish();
    }

    //************************************ others ******************************************//



    final void share(String title, String url, String name, String code, String img, String content) {
        shareHelper = new ShareHelper(this);
        shareHelper.show();

        shareParams = new HashMap();
        // The extra fields are appended with '&', so url must already carry a query string: url
        // 'p?id=1', name 'a' and code 'b' give 'p?id=1&name=a&code=b'. The values are joined as
        // given.
        shareParams.put("url", url + "&name=" + name + "&code=" + code);
        shareParams.put("title", title);
        shareParams.put("descc", content);
        shareParams.put("img", img);

        //设置回调
        shareHelper.setOnShareListener(new ActShareActions(this));
    }

    /**
     * Created with the activity when the instance is constructed, so it exists before any share
     * starts.
     */
    UMShareListener shareListener = new ActShareResultListener(this);

    @Override
    protected void onDestroy() {
        super.onDestroy();
        if (webView != null) {
            // The WebView is removed from its parent before destroy, as the platform expects for a
            // view that is still attached to a window.
            ViewParent parent = webView.getParent();
            if (parent != null) {
                ((ViewGroup) parent).removeView(webView);
            }
            webView.destroy();
            webView = null;
        }
    }



    @Override
    public int getLayoutId() {
        return R.layout.activity_act;
    }


    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Forwarding lets UMShareAPI finish share flows that come back from another activity.
        UMShareAPI.get(this).onActivityResult(requestCode, resultCode, data);
    }
}
