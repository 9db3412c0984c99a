/*
 * Runs on the main thread one second after a swipe and reloads the first page of orders.
 */
package com.welvirex.ui.fragment;

class CollageRefreshRunnable implements Runnable {
  final CollageRefreshThread thread;

  CollageRefreshRunnable(CollageRefreshThread thread) {
    this.thread = thread;
  }

  @Override
  public void run() {
    // The spinner is hidden as soon as loadFirstPage returns, not when its response arrives.
    this.thread.listener.fragment.loadFirstPage(1);
    this.thread.listener.fragment.swip.setRefreshing(false);
  }
}
