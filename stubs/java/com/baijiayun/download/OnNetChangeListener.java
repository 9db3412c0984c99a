// Stand-in for the Baijiayun downloader's network listener (com.baijiayun.download.OnNetChangeListener).
package com.baijiayun.download;

public interface OnNetChangeListener {
    void onDisConnect();

    void onMobile();

    void onNoAvailable();
}
