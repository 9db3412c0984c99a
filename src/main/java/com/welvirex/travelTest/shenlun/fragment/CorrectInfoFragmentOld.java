/*
 * Shows a page in a WebView. When the fragment has arguments, initViews creates a WebView with
 * JavaScript enabled, loads the 'url' argument and adds the view to the fl_material frame;
 * onDestroyView detaches and destroys it.
 */
package com.welvirex.travelTest.shenlun.fragment;

import android.os.Build;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewParent;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.widget.FrameLayout;

import com.welvirex.R;
import com.welvirex.travelTest.shenlun.base.BaseFragment;
import com.welvirex.travelTest.shenlun.utils.ShenlunLogUtils;

public class CorrectInfoFragmentOld extends BaseFragment {
    FrameLayout materialLayout;
    private WebView webView;

    @Override
    protected void initViews(View v) {
         materialLayout = (FrameLayout) v.findViewById(R.id.fl_material);
        if (getArguments() != null) {
            webView = new WebView(activity);
            WebSettings settings = webView.getSettings();
            settings.setJavaScriptEnabled(true);

            String url = getArguments().getString("url");
            webView.loadUrl(url);
            // From Lollipop on, mixed content is always allowed, so HTTP resources load inside an
            // HTTPS page.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
                settings.setMixedContentMode(WebSettings.MIXED_CONTENT_ALWAYS_ALLOW);
            }
            materialLayout.addView(webView);
        }
   }
    @Override
    protected void lazyLoadData() {

   }
    // 销毁视图时释放 WebView
    @Override
    public void onDestroyView() {
        super.onDestroyView();
        ShenlunLogUtils.log(tag, "onDestroyView: ");
        if (webView != null) {
            ViewParent parent = webView.getParent();
            // The WebView is detached from its parent before destroy, and nulling the field makes
            // a second call skip this block.
            if (parent != null) {
                ((ViewGroup) parent).removeView(webView);
            }
            webView.destroy();
            webView = null;
        }
   }
    @Override
    protected int resetState() {
    // Supplies the layout fragment_material, which must contain fl_material for initViews.
    return R.layout.fragment_material;
}
}
