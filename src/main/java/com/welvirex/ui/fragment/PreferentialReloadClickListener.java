/*
 * Reloads the preferential web page on tap when the device is online, or shows the no-network
 * layout and a toast when it is not.
 */
package com.welvirex.ui.fragment;

import android.view.View;

import com.welvirex.travelTest.utils.ToastUtil;
import com.welvirex.utils.NetworkUtils;

class PreferentialReloadClickListener implements View.OnClickListener {
    final PreferentialFragment fragment;

    PreferentialReloadClickListener(PreferentialFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onClick(View v) {
        // Offline, the no-network layout is made visible and the page is left as it is.
        if (!NetworkUtils.isNetworkConnected(fragment.getContext())) {
            fragment.noNetLayout.setVisibility(View.VISIBLE);
            ToastUtil.showShortToast("请检查您的网络是否连接");
            return;
        }
        // The layout is not hidden here, so a successful reload relies on other code to hide it.
        if (fragment.webView != null && fragment.url != null) {
            fragment.webView.loadUrl(fragment.url);
        }

    }
}
