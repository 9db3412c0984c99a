/*
 * Decides, after the load-more delay, whether to fetch another page of orders.
 */
package com.welvirex.ui.fragment;

class CollageLoadMoreRunnable implements Runnable {
  final CollageLoadMoreListener listener;

  CollageLoadMoreRunnable(CollageLoadMoreListener listener) {
    this.listener = listener;
  }

  @Override
  public void run() {
    // Once offset reaches 100 the adapter is told there is no more data. Otherwise page is
    // incremented, for example from 1 to 2, and that page is requested.
    if (this.listener.fragment.offset >= 100) {
      //数据全部加载完毕
      this.listener.fragment.adapter.loadMoreEnd();
    } else {
      //加载下一页
      this.listener.fragment.page = this.listener.fragment.page + 1;
      this.listener.fragment.loadOrders(this.listener.fragment.page);
    }
  }
}
