// Stand-in for Umeng share (com.umeng.socialize.ShareAction): keeps what is to be shared; share() reports to the
// listener that no platform app is available here (onStart, then onError); after a test's
// UMShareAPI.setInstalledForTest(true) it reports the share done (onStart, then onResult).
package com.umeng.socialize;

import android.app.Activity;

import com.umeng.socialize.bean.SHARE_MEDIA;
import com.umeng.socialize.media.BaseMediaObject;
import com.umeng.socialize.media.UMImage;
import com.umeng.socialize.media.UMWeb;

public class ShareAction {
    private final Activity activity;
    private SHARE_MEDIA platform;
    private String text;
    private String title;
    private String targetUrl;
    private BaseMediaObject media;
    private UMShareListener callback;

    public ShareAction(Activity activity) {
        this.activity = activity;
    }

    public ShareAction setPlatform(SHARE_MEDIA platform) {
        this.platform = platform;
        return this;
    }

    public SHARE_MEDIA getPlatform() {
        return platform;
    }

    public ShareAction withText(String text) {
        this.text = text;
        return this;
    }

    public ShareAction withTitle(String title) {
        this.title = title;
        return this;
    }

    public ShareAction withTargetUrl(String targetUrl) {
        this.targetUrl = targetUrl;
        return this;
    }

    public ShareAction withMedia(UMImage image) {
        this.media = image;
        return this;
    }

    public ShareAction withMedia(UMWeb web) {
        this.media = web;
        return this;
    }

    public ShareAction setCallback(UMShareListener callback) {
        this.callback = callback;
        return this;
    }

    /**
     * Only the media reaches sharedForTest; the text, title and target URL set above go nowhere in
     * this stub, whereas Umeng's ShareAction hands them to the platform app.
     */
    public void share() {
        if (UMShareAPI.installedForTest) {
            UMShareAPI.sharedForTest = media;
        }
        if (callback == null) {
            return;
        }
        callback.onStart(platform);
        if (UMShareAPI.installedForTest) {
            callback.onResult(platform);
            return;
        }
        callback.onError(platform, new IllegalStateException(platform + " app is not available"));
    }
}
