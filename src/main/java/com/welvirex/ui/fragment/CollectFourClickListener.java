/*
 * Click handler that starts the collection list's refresh layout with its default delay, which
 * fires the layout's refresh listener.
 */
package com.welvirex.ui.fragment;

import android.view.View;

class CollectFourClickListener implements View.OnClickListener {
  final CollectFourFragment fragment;

  CollectFourClickListener(CollectFourFragment fragment) {
    this.fragment = fragment;
  }

  @Override
  public void onClick(View viewParam) {
    this.fragment.refreshLayout.autoRefresh();
  }
}
