/*
 * Click handler that starts the cheats refresh layout's refresh with zero delay, which fires the
 * layout's refresh listener.
 */
package com.welvirex.ui.fragment;

import android.view.View;

class CheatsClickListener implements View.OnClickListener {
  final CheatsFragment fragment;

  CheatsClickListener(CheatsFragment fragment) {
    this.fragment = fragment;
  }

  @Override
  public void onClick(View viewParam) {
    this.fragment.refreshLayout.autoRefresh(0);
  }
}
