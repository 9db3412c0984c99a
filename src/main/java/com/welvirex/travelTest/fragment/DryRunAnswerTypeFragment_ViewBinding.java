/*
 * Looks up the fragment's WebView and two images from its layout and stores them in the fragment's
 * fields. Clicks on the download image go to a listener built with this binding and the fragment.
 * unbind reverses all of it and may run only once.
 */
package com.welvirex.travelTest.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.webkit.WebView;
import android.widget.ImageView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.welvirex.R;

public class DryRunAnswerTypeFragment_ViewBinding implements Unbinder {
    private DryRunAnswerTypeFragment target;

    private View downloadView;

    @UiThread
    public DryRunAnswerTypeFragment_ViewBinding(final DryRunAnswerTypeFragment target, View source) {
        this.target = target;

        target.mAnswerTypeWebView = Utils.findRequiredViewAsType(source, R.id.mAnswerType_webView, "field 'mAnswerTypeWebView'",
                WebView.class);
        target.mDryRunTypeImg = Utils.findRequiredViewAsType(source, R.id.mDryRun_type_img, "field 'mDryRunTypeImg'",
                ImageView.class);
        // The download view is looked up once and kept, so the same instance receives the cast,
        // the click listener, and the listener removal in unbind.
        downloadView = Utils.findRequiredView(source, R.id.mDryRun_download_img, "field 'mDryRunDownloadImg' and method 'onViewClicked'");
        target.mDryRunDownloadImg = Utils.castView(downloadView, R.id.mDryRun_download_img, "field 'mDryRunDownloadImg'",
                ImageView.class);
        downloadView.setOnClickListener(new DryRunAnswerTypeDownloadClickListener(this, target));
    }

    @Override
    @CallSuper
    public void unbind() {
        DryRunAnswerTypeFragment target = this.target;
        // A second unbind finds target already null and throws.
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        this.target = null;

        target.mAnswerTypeWebView = null;
        target.mDryRunTypeImg = null;
        target.mDryRunDownloadImg = null;

        downloadView.setOnClickListener(null);
        downloadView = null;
    }
}
