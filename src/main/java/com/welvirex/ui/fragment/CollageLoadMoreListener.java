/*
 * Answers the adapter's load-more request by posting CollageLoadMoreRunnable on the list view, so
 * it runs 2000 ms later on the UI thread.
 */
package com.welvirex.ui.fragment;

import com.chad.library.adapter.base.BaseQuickAdapter;

class CollageLoadMoreListener implements BaseQuickAdapter.RequestLoadMoreListener {
  final CollageFragment fragment;

  CollageLoadMoreListener(CollageFragment fragment) {
    this.fragment = fragment;
  }

  @Override
  public void onLoadMoreRequested() {
    this.fragment.listview.postDelayed(
        new CollageLoadMoreRunnable(this),2000L);
  }
}
