/*
 * Switches the status bar between statusBarColor and a transparent bar through StatusBarLollipop
 * as the app bar scrolls past the collapsing toolbar's scrim trigger height.
 */
package com.welvirex.travelTest.utils;

import android.app.Activity;
import android.support.design.widget.AppBarLayout;
import android.support.design.widget.CollapsingToolbarLayout;

final class StatusBarColorListener implements AppBarLayout.OnOffsetChangedListener {

  final CollapsingToolbarLayout toolbar;
  final Activity activity;
  final int statusBarColor;

  private static final int STATE_COLLAPSED = 0;
  private static final int STATE_EXPANDED = 1;

  /**
   * Starts at 0, STATE_COLLAPSED, so callbacks below the trigger do nothing until the threshold
   * has been crossed once.
   */
  private int state;

  StatusBarColorListener(CollapsingToolbarLayout toolbar, Activity activity, int statusBarColor) {
    this.toolbar = toolbar;
    this.activity = activity;
    this.statusBarColor = statusBarColor;
  }

  @Override public void onOffsetChanged(AppBarLayout appBarLayout, int verticalOffset) {
    // The offset is compared with the trigger itself, not with the bar height minus the trigger.
    if (Math.abs(verticalOffset) > toolbar.getScrimVisibleHeightTrigger()) {
      // SHOW
      if (state != STATE_EXPANDED) {
        state = STATE_EXPANDED;
        StatusBarLollipop.setStatusBarColor(activity, statusBarColor);
      }
    } else {
      // HIDE
      if (state != STATE_COLLAPSED) {
        state = STATE_COLLAPSED;
        StatusBarLollipop.setTransparentStatusBar(activity, true);
      }
    }
  }
}
