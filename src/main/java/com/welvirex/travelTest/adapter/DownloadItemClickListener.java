/*
 * Forwards a tap on a DownLoadingItmAdapter child view to the adapter's childClickListener with
 * the bound position. It does so only while the bean reports isVisual() and a listener is set;
 * otherwise the tap is ignored.
 */
package com.welvirex.travelTest.adapter;

import android.view.View;

import com.welvirex.travelTest.been.DownLoadCourseItemsBeen;

class DownloadItemClickListener implements View.OnClickListener {
    final DownLoadingItmAdapter adapter;
    final DownLoadCourseItemsBeen bean;
    final int position;

    DownloadItemClickListener(DownLoadingItmAdapter adapter, DownLoadCourseItemsBeen bean, int position) {
        this.adapter = adapter;
        this.bean = bean;
        this.position = position;
    }

    @Override
    public void onClick(View v) {
        if (bean.isVisual() && adapter.childClickListener != null) {
            adapter.childClickListener.onItemChildClick(position);
        }
    }
}
