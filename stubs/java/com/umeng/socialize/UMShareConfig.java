// Stand-in for Umeng share's options (com.umeng.socialize.UMShareConfig): the flags are kept.
package com.umeng.socialize;

public class UMShareConfig {
    boolean needAuthOnGetUserInfo;
    boolean sinaAuthWithWebView;

    public UMShareConfig isNeedAuthOnGetUserInfo(boolean need) {
        needAuthOnGetUserInfo = need;
        return this;
    }

    public UMShareConfig setSinaAuthType(int type) {
        return this;
    }
}
