// Stand-in for Umeng share and social sign-in (com.umeng.socialize.UMShareAPI): no platform client (WeChat, QQ,
// Weibo) is available here, so isInstall answers false and a sign-in reports onError to its listener. Only a test
// may call setInstalledForTest(true), after which isInstall answers true and ShareAction.share reports onResult; the
// test reads what was handed over with sharedForTest() (as a person would see it on the platform).
package com.umeng.socialize;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;

import com.umeng.socialize.bean.SHARE_MEDIA;
import com.umeng.socialize.media.BaseMediaObject;

public class UMShareAPI {
    private static UMShareAPI instance;
    static volatile boolean installedForTest;
    static volatile BaseMediaObject sharedForTest;
    private UMShareConfig config = new UMShareConfig();

    private UMShareAPI() {
    }

    public static synchronized UMShareAPI get(Context context) {
        if (instance == null) {
            instance = new UMShareAPI();
        }
        return instance;
    }

    /** For tests only: makes the share platforms count as installed (sign-in still refuses). */
    public static void setInstalledForTest(boolean installed) {
        installedForTest = installed;
        sharedForTest = null;
    }

    /** For tests only: the media of the last share made while setInstalledForTest(true) was in force. */
    public static BaseMediaObject sharedForTest() {
        return sharedForTest;
    }

    public static void init(Context context, String appKey) {
    }

    public void setShareConfig(UMShareConfig config) {
        this.config = config;
    }

    public boolean isInstall(Activity activity, SHARE_MEDIA platform) {
        return installedForTest;
    }

    public boolean isAuthorize(Activity activity, SHARE_MEDIA platform) {
        return false;
    }

    public void doOauthVerify(Activity activity, SHARE_MEDIA platform, UMAuthListener listener) {
        reportNoPlatform(platform, UMAuthListener.ACTION_AUTHORIZE, listener);
    }

    public void getPlatformInfo(Activity activity, SHARE_MEDIA platform, UMAuthListener listener) {
        reportNoPlatform(platform, UMAuthListener.ACTION_GET_PROFILE, listener);
    }

    public void deleteOauth(Activity activity, SHARE_MEDIA platform, UMAuthListener listener) {
        if (listener != null) {
            listener.onComplete(platform, UMAuthListener.ACTION_DELETE, new java.util.HashMap<String, String>());
        }
    }

    public void onActivityResult(int requestCode, int resultCode, Intent data) {
    }

    public void release() {
    }

    private static void reportNoPlatform(SHARE_MEDIA platform, int action, UMAuthListener listener) {
        if (listener == null) {
            return;
        }
        listener.onStart(platform);
        listener.onError(platform, action, new IllegalStateException(platform + " app is not available"));
    }
}
