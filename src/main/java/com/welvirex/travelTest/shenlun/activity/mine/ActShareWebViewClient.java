/*
 * Intercepts links in ActActivity's WebView that use the share scheme and turns their query values
 * into a call to the activity's share method. Other URLs are left to the WebView.
 */
package com.welvirex.travelTest.shenlun.activity.mine;

import android.net.Uri;
import android.text.TextUtils;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import com.welvirex.travelTest.shenlun.utils.UrlParamParser;

import java.io.UnsupportedEncodingException;
import java.net.URLDecoder;
import java.util.Map;

class ActShareWebViewClient extends WebViewClient {
    final ActActivity activity;

    ActShareWebViewClient(ActActivity activity) {
        this.activity = activity;
    }

    @Override
    public boolean shouldOverrideUrlLoading(WebView view, String url) {
        String scheme = Uri.parse(url).getScheme();
        if (!TextUtils.isEmpty(scheme) && "share".equals(scheme)) {
            Map<String, String> map = UrlParamParser.parseQuery(url);
            String shareImagePath = map.get("title");
            String shareTitle = map.get("link");
            String shareUrl = map.get("name");
            String shareContent = map.get("code");
            String shareTitleUrl = map.get("icon");
            String path = map.get("desc");
            try {
                // Only the title and desc values are URL-decoded, so a+b becomes "a b". The other
                // four are passed on exactly as parseQuery returned them.
                if (shareImagePath != null) shareImagePath = URLDecoder.decode(shareImagePath, "utf-8");
                if (path != null) path = URLDecoder.decode(path, "utf-8");
            } catch (UnsupportedEncodingException e) {
            }

            this.activity.share(shareImagePath, shareTitle, shareUrl, shareContent, shareTitleUrl, path);
            return true;
        }

        // False for other URLs, so the WebView goes on loading them itself.
        return false;
    }
}
