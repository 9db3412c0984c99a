package com.welvirex.ui.fragment;

import android.os.Handler;
import android.os.Looper;

/**
 * This thread only schedules work; the reload runs 1000 ms later on the main looper.
 */
class CollageRefreshThread extends Thread {
  final CollageRefreshListener listener;

  CollageRefreshThread(CollageRefreshListener listener) {
    super();
    this.listener = listener;
  }

  @Override
  public void run() {
    super.run();
    // the refresh touches views, so post it to the main thread
    new Handler(Looper.getMainLooper()).postDelayed(
        new CollageRefreshRunnable(this),1000L);
  }
}
