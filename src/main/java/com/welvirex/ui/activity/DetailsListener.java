/*
 * Value-change hook for the activity's web-view client. After the base handling, it asks the
 * client's activity to prepare sharing for the stored id.
 */
package com.welvirex.ui.activity;

import com.welvirex.travelTest.utils.ValueChangeListener;

class DetailsListener extends ValueChangeListener {
  final ActiveWebViewClient outer;
  final String id;

  DetailsListener(ActiveWebViewClient outer, String id) {
    this.outer = outer;
    this.id = id;
  }

  @Override
  public void onValueChanged(int last, int current) {
    super.onValueChanged(last, current);
    outer.activity.prepareShare(id);
  }
}
