/*
 * Shows an exam material page in a WebView that it builds in code and adds to the fl_material
 * FrameLayout, with text size adjustable through setTextZoomLevel. resetState supplies the
 * fragment_material layout, initViews creates and loads the WebView when arguments exist, and
 * onDestroyView detaches and destroys it.
 */
package com.welvirex.travelTest.shenlun.fragment;

import android.os.Build;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewParent;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.widget.FrameLayout;

import com.welvirex.R;
import com.welvirex.travelTest.shenlun.base.BaseFragment;

public class ExamMaterialFragment extends BaseFragment {
    FrameLayout materialContainer;
    private WebView webView;


    public ExamMaterialFragment() {
        // Required empty public constructor
    }

    @Override
    protected void initViews(View rootView) {
        materialContainer = rootView.findViewById(R.id.fl_material);


        Bundle args = getArguments();
        if (args != null) {
            // The WebView exists only when arguments were set; without them the container stays
            // empty and setTextZoomLevel does nothing.
            webView = new WebView(activity);
            WebSettings webSettings = webView.getSettings();
            webSettings.setJavaScriptEnabled(true);

            webView.loadUrl(args.getString("text_url"));
            webView.setWebViewClient(new MaterialWebViewClient(this));

            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
                // Blocks HTTP resources on an HTTPS page; this setting exists only from Lollipop
                // on.
                webSettings.setMixedContentMode(WebSettings.MIXED_CONTENT_NEVER_ALLOW);
            }
            materialContainer.addView(webView);
        }
    }

    @Override
    protected void lazyLoadData() {
        Log.d(tag, "loadData: ");
    }

    @Override
    protected int resetState() {
        return R.layout.fragment_material;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();

        // Detached before destroy() and then nulled, so setTextZoomLevel stops touching it.
        if (webView != null){
            ViewParent viewParent = webView.getParent();
            if (viewParent != null) {
                ((ViewGroup) viewParent).removeView(webView);
            }
            webView.destroy();
            webView = null;
        }
    }

    /**
     * Maps a status code to a WebView text zoom percent: 100 gives 50, 110 gives 75, 120 gives
     * 100, 130 gives 125 and 140 gives 150. Any other value leaves the zoom unchanged.
     */
    public void setTextZoomLevel(int status){
        if (webView != null){
            WebSettings webSettings = webView.getSettings();
            switch (status) {
                case 100:
                    webSettings.setTextZoom(50);
                    break;
                case 110:
                    webSettings.setTextZoom(75);
                    break;
                case 120:
                    webSettings.setTextZoom(100);
                    break;
                case 130:
                    webSettings.setTextZoom(125);
                    break;
                case 140:
                    webSettings.setTextZoom(150);
                    break;
            }
        }
    }
}
