/*
 * Shows a web page in a WebView created in code and placed inside the fl_material container.
 * initViews builds the WebView only when arguments exist, and lazyLoadData later picks the URL,
 * with the static pendingUrl taking precedence over the text_url argument. onDestroyView detaches
 * and destroys the WebView, after which loadUrl does nothing.
 */
package com.welvirex.travelTest.shenlun.fragment;

import android.os.Build;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewParent;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.widget.FrameLayout;

import com.welvirex.R;
import com.welvirex.travelTest.shenlun.base.BaseFragment;
import com.welvirex.travelTest.shenlun.utils.LogUtils;

public class AnswerFragment extends BaseFragment{
    FrameLayout materialContainer;
    private WebView webView;

    @Override
    protected int resetState() {
        return R.layout.fragment_material;
    }

    @Override
    protected void initViews(View view) {
        materialContainer = view.findViewById(R.id.fl_material);
        Bundle arg = getArguments();
        if (arg != null) {
            webView = new WebView(activity);
            WebSettings mSetting = webView.getSettings();
            //将webview设置为远视模式
            mSetting.setLoadWithOverviewMode(true);
            //设置适应屏幕大小
            mSetting.setUseWideViewPort(true);

            mSetting.setJavaScriptEnabled(true);
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
                //在高于 Android 5.0+ 上加载 http 和 https 的混合内容
                mSetting.setMixedContentMode(WebSettings.MIXED_CONTENT_ALWAYS_ALLOW);
            }
        }
    }

    @Override
    protected void lazyLoadData() {
        if (pendingUrl != null) {
            loadUrl(pendingUrl);
        }else {
            Bundle arg = getArguments();
           String url = arg != null ? arg.getString("text_url") : null;
            loadUrl(url);
        }
    }

    public void loadUrl(String url) {
        if(webView!=null && materialContainer!=null){
            webView.loadUrl(url);
            // A view can have only one parent, so any previous parent is emptied and the container
            // cleared before adding; removeAllViews also drops that parent's other children.
            ViewGroup parent = (ViewGroup) webView.getParent();
            if (parent != null) {
                parent.removeAllViews();
            }
            materialContainer.removeAllViews();
            materialContainer.addView(webView);
        }
    }


    @Override
    public void onDestroyView() {
        super.onDestroyView();
        LogUtils.log(tag, "onDestroyView: ");
        if (webView != null) {
            ViewParent parent = webView.getParent();
            if (parent != null) {
                ((ViewGroup) parent).removeView(webView);
            }

            webView.destroy();
            // Clearing the field makes later loadUrl calls no-ops instead of touching a destroyed
            // WebView.
            webView = null;
        }
    }
    /**
     * Static, so one value is shared by every instance and, while non-null, overrides the argument
     * URL on each lazy load.
     */
    public static  String pendingUrl;
}
