/*
 * Shows the preferential-policy web page inside a fragment. onCreateView inflates the layout, then
 * creates or reuses a single WebView, configures it, loads the current url and attaches it to the
 * container. The url arrives over EventBus: onEvent takes it from a FlushBean and either loads it
 * and hides the no-data view, or shows the no-data view when it is null. Registration happens in
 * onCreateView. onDestroy unregisters and destroys the WebView, and onDestroyView clears the
 * handler's queue.
 */
package com.welvirex.ui.fragment;

import android.content.Context;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewParent;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import com.welvirex.R;
import com.welvirex.bean.FlushBean;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

/**
 * 优惠政策webView
 */

public class PreferentialFragment extends Fragment {
    /**
     * Bundle key under which newInstance stores its content string.
     */
    private static final String ARG_CONTENT = "content";
    /**
     * Set only by onEvent, so it stays null on the first view creation until a FlushBean is
     * posted.
     */
    String url;
    WebView webView;
    LinearLayout noNetLayout;
    private View noDataView;
    FrameLayout fragmentContainer;
    /**
     * Bound to the looper of the thread that constructs the fragment; onDestroyView drops its
     * pending callbacks and messages.
     */
    final Handler handler = new UiHandler(this, Looper.myLooper());

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
    }

    public static PreferentialFragment newInstance(String content) {
        Bundle arguments = new Bundle();
        arguments.putString(ARG_CONTENT, content);
        PreferentialFragment fragment = new PreferentialFragment();
        fragment.setArguments(arguments);
        return fragment;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        // onCreateView runs again whenever the view is recreated, and EventBus throws if the same
        // subscriber registers twice.
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this);
        }
        View view = inflater.inflate(R.layout.fragment_prefer_layout, null);
        fragmentContainer = (FrameLayout) view.findViewById(R.id.fl_youhuizhengce);
        noNetLayout = (LinearLayout) view.findViewById(R.id.mNo_net_layout);
        this.noNetLayout.findViewById(R.id.mReload_btn).setOnClickListener(new PreferentialReloadClickListener(this));
        this.noDataView = view.findViewById(R.id.simulation_refresh_nodata);
        // The WebView outlives view recreation while the fragment exists; onDestroy destroys it
        // and sets it to null.
        if (webView == null) {
            webView = new WebView(getActivity());
        }
        WebSettings webSettings = webView.getSettings();
        // 设置与Js交互的权限
        webSettings.setJavaScriptEnabled(true);
        webSettings.setDisplayZoomControls(false);
        //缩放至屏幕的大小
        webSettings.setLoadWithOverviewMode(true);
        //适应内容大小
		webSettings.setLayoutAlgorithm(WebSettings.LayoutAlgorithm.SINGLE_COLUMN);
        // Set before loadUrl, so even the first page's links are handled by UrlWebViewClient.
        webView.setWebViewClient(new UrlWebViewClient());
        // 加载需要显示的网页
        if (webView != null) {
            webView.loadUrl(url);
        }
        // A view can have only one parent. A reused WebView still attached to an earlier container
        // is removed first, or addView would throw IllegalStateException.
        if (webView.getParent() != fragmentContainer) {
            ViewParent oldParent = webView.getParent();
            if (oldParent != null) {
                ((ViewGroup) oldParent).removeView(webView);
            }
            fragmentContainer.addView(webView);
        }
        return view;
    }


    /**
     * Under EventBus's default thread mode this runs on the thread that posted the event. A null
     * favourable value leaves the last loaded page in place and shows the no-data view over it.
     */
    @Subscribe
    public void onEvent(FlushBean bean) {
        this.url = bean.getFavourable();
        if (url != null) {
            webView.loadUrl(url);
            this.noDataView.setVisibility(View.GONE);
        } else {
            this.noDataView.setVisibility(View.VISIBLE);
        }

    }


    @Override
    public void onDestroy() {
        super.onDestroy();
        // Unregistering here pairs with the guarded registration in onCreateView.
        if (EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().unregister(this);
        }
        //destroy webView
        if (webView != null) {
			// The WebView is detached from its parent before destroy.
			ViewParent parent = webView.getParent();
			if (parent != null) {
				((ViewGroup) parent).removeView(webView);
			}
			webView.destroy();
            webView = null;
        }
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // A null token removes every pending callback and message on this handler.
        handler.removeCallbacksAndMessages(null);
    }

    /**
     * Class Describe：webView client
     * 重写shouldOverrideUrlLoading方法，使点击链接后不使用其他的浏览器打开。
     */
    private class UrlWebViewClient extends WebViewClient {

        /**
         * Every URL, whatever its scheme, is passed back to loadUrl on the same view.
         */
        @Override
        public boolean shouldOverrideUrlLoading(WebView view, String url) {
            view.loadUrl(url);
            return true;
        }
    }

}
