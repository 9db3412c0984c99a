// Stand-in for Umeng share's web-link media (com.umeng.socialize.media.UMWeb): keeps the link and its texts.
package com.umeng.socialize.media;

public class UMWeb extends BaseMediaObject {
    public UMWeb(String url) {
        super(url);
    }
}
