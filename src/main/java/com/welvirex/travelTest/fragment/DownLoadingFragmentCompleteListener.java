/*
 * When the adapter reports a finished download, reloads the fragment's list and then posts a fixed
 * String event on the default EventBus, so that subscribers to String events can react.
 */
package com.welvirex.travelTest.fragment;

import com.welvirex.travelTest.adapter.DownLoadingFragmentAdapter;

import org.greenrobot.eventbus.EventBus;

class DownLoadingFragmentCompleteListener implements DownLoadingFragmentAdapter.ActionListener {
    final DownLoadingFragmentNew fragment;

    DownLoadingFragmentCompleteListener(DownLoadingFragmentNew downLoadingFragmentNew) {
        this.fragment = downLoadingFragmentNew;
    }

    @Override
    public void onAction() {
        this.fragment.loadDownloads();
        EventBus.getDefault().post("新的下载完成");
    }
}
