/*
 * Swipe-refresh hook that starts a new CollageRefreshThread on every pull. That thread schedules
 * the reload back on the main thread after one second.
 */
package com.welvirex.ui.fragment;

import android.support.v4.widget.SwipeRefreshLayout;

class CollageRefreshListener implements SwipeRefreshLayout.OnRefreshListener {
  final CollageFragment fragment;

  CollageRefreshListener(CollageFragment fragment) {
    this.fragment = fragment;
  }

  @Override
  public void onRefresh() {
    new CollageRefreshThread(this).start();
  }
}
