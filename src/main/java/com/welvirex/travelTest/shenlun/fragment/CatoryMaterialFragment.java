/*
 * Inflates fragment_material and, when arguments are present, fills its fl_material container with
 * a WebView set up for single-column, JavaScript-enabled, uncached pages that loads the text_url
 * argument at once. onDestroyView detaches and destroys the WebView. setTextZoomLevel maps a fixed
 * set of levels onto the WebView's text zoom while the WebView exists.
 */
package com.welvirex.travelTest.shenlun.fragment;

import android.os.Build;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewParent;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.widget.FrameLayout;
import android.widget.RelativeLayout;

import com.welvirex.R;

public class CatoryMaterialFragment extends Fragment{
    FrameLayout materialContainer;
    private WebView webView;



    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // With a null root, the XML root's layout_ attributes are not applied.
        View view = inflater.inflate(R.layout.fragment_material, null);
        materialContainer = view.findViewById(R.id.fl_material);
        Bundle arg = getArguments();
        if (arg != null) {
            webView = new WebView(getActivity());
            WebSettings webSetting = webView.getSettings();
            webSetting.setCacheMode(2);//设置WebView不使用缓存
            // FrameLayout does not accept RelativeLayout params as its own, so addView converts
            // them while keeping the MATCH_PARENT width and height.
            RelativeLayout.LayoutParams layoutParams = new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.MATCH_PARENT, RelativeLayout.LayoutParams.MATCH_PARENT);
            webView.setLayoutParams(layoutParams);
            webSetting.setLayoutAlgorithm(WebSettings.LayoutAlgorithm.SINGLE_COLUMN);
            webSetting.setDomStorageEnabled(true);//启用DOM存储
            webSetting.setJavaScriptEnabled(true); //设置是否支持JS交互
            webSetting.setJavaScriptCanOpenWindowsAutomatically(true);//支持去开启js的window.open来打开新窗口

            webSetting.setUseWideViewPort(true);//设置适应屏幕大小

            webSetting.setLoadWithOverviewMode(true);//将webview设置为远视模式

            // textUrl is static, so the last value read by any instance is what every instance
            // sees.
            textUrl = arg.getString("text_url");
            webView.loadUrl(textUrl);
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
                //在高于 Android 5.0+ 上不加载 https 页面中的 http 内容
                webSetting.setMixedContentMode(WebSettings.MIXED_CONTENT_NEVER_ALLOW);
            }

            materialContainer.addView(webView);
       }


        return view;
    }





    @Override
    public void onDestroyView() {
        super.onDestroyView();
        if (webView != null) {
            ViewParent parent = webView.getParent();
            if (parent != null) {
                ((ViewGroup) parent).removeView(webView);
            }

            webView.destroy();
            // The field is cleared so setTextZoomLevel becomes a no-op once the view is gone.
            webView = null;
        }
    }

    public void setTextZoomLevel(int textZoomLevel) {
        if(webView!=null){
            WebSettings settings = webView.getSettings();
            // Each step of 10 in the input adds 25 to the zoom percent: 120 gives 100, the normal
            // size, and 140 gives 150. Any other value leaves the zoom unchanged.
            switch (textZoomLevel) {
                case 100:
                    settings.setTextZoom(50);
                    break;
                case 110:
                    settings.setTextZoom(75);
                    break;
                case 120:
                    settings.setTextZoom(100);
                    break;
                case 130:
                    settings.setTextZoom(125);
                    break;
                case 140:
                    settings.setTextZoom(150);
                    break;
            }
        }
    }

    public static String textUrl;
}
