/*
 * Click handler that reloads the related list by calling the fragment's loadData each time the
 * view is tapped.
 */
package com.welvirex.ui.fragment;

import android.view.View;

class XiangGuanClickListener implements View.OnClickListener {
  final XiangGuanFragment fragment;

  XiangGuanClickListener(XiangGuanFragment fragment) {
    this.fragment = fragment;
  }

  @Override
  public void onClick(View viewParam) {
    this.fragment.loadData();
  }
}
