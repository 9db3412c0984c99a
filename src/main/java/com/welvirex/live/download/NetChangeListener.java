/*
 * Network-change callbacks that VideoDownloader registers with the download manager; disconnect,
 * mobile and no-network events arrive here and change no state.
 */
package com.welvirex.live.download;

import com.baijiayun.download.OnNetChangeListener;

class NetChangeListener implements OnNetChangeListener {
    final VideoDownloader downloader;

    NetChangeListener(VideoDownloader downloader) {
        this.downloader = downloader;
    }

    @Override
    public void onDisConnect() {

    }

    @Override
    public void onMobile() {

    }

    @Override
    public void onNoAvailable() {

    }
}
