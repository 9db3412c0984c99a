/*
 * Pull-to-refresh hook for the cheats screen that calls the fragment's loadData. The layout keeps
 * its indicator until finishRefresh is called, as CheatsDataCallback does.
 */
package com.welvirex.ui.fragment;

import android.support.annotation.NonNull;

import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;

class CheatsRefreshListener implements OnRefreshListener {
  final CheatsFragment fragment;

  CheatsRefreshListener(CheatsFragment fragment) {
    this.fragment = fragment;
  }

  @Override
  public void onRefresh(@NonNull RefreshLayout refreshLayout) {
    this.fragment.loadData();
  }
}
