/*
 * Changes the status bar as the app bar scrolls past the collapsing toolbar's scrim trigger: past
 * it, dark content with statusBarColor; before it, a transparent bar.
 * StatusBarUtil.setMiuiStatusBarDarkMode is tried first. Otherwise API 23 and above use the
 * platform light-status-bar flag, and older versions try setMeizuStatusBarDarkMode, then
 * StatusBarLollipop. The state field makes each branch run once per crossing.
 */
package com.welvirex.travelTest.utils;

import android.app.Activity;
import android.os.Build;
import android.support.design.widget.AppBarLayout;
import android.support.design.widget.CollapsingToolbarLayout;
import android.view.View;

final class StatusBarThemeListener implements AppBarLayout.OnOffsetChangedListener {

  private static final int STATE_COLLAPSED = 0;
  private static final int STATE_EXPANDED = 1;

  final CollapsingToolbarLayout toolbar;
  final Activity activity;
  final int statusBarColor;

  private int state;

  StatusBarThemeListener(CollapsingToolbarLayout toolbar, Activity activity, int statusBarColor) {
    this.toolbar = toolbar;
    this.activity = activity;
    this.statusBarColor = statusBarColor;
  }

  @Override
  public void onOffsetChanged(AppBarLayout appBarLayout, int verticalOffset) {
    if (Math.abs(verticalOffset) > toolbar.getScrimVisibleHeightTrigger()) {
      // SHOW
      if (state != STATE_EXPANDED) {
        state = STATE_EXPANDED;
        if (!StatusBarUtil.setMiuiStatusBarDarkMode(activity, true)) {
          // Reached only when the first dark-mode call returns false; when that call succeeds, no
          // color is applied on this side.
          if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            //开启才能改变状态栏颜色
            activity.getWindow().setBackgroundDrawableResource(android.R.color.transparent);
            //full screen：可以设置全屏显示 进行背景设置
            activity.getWindow().getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR | View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN);
            activity.getWindow().setStatusBarColor(statusBarColor);
          } else {
            if (!StatusBarUtil.setMeizuStatusBarDarkMode(activity, true)) {
              StatusBarLollipop.setStatusBarColor(activity, statusBarColor);
            }
          }
        }
      }
    } else {
      // HIDE
      if (state != STATE_COLLAPSED) {
        state = STATE_COLLAPSED;
        if (StatusBarUtil.setMiuiStatusBarDarkMode(activity, false)) {
          StatusBarLollipop.setTransparentStatusBar(activity, true);
        } else {
          if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            // setSystemUiVisibility replaces every flag, so this clears the light-status-bar and
            // fullscreen flags set on the show side.
            activity.getWindow().getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_LAYOUT_STABLE);
          } else {
            StatusBarUtil.setMeizuStatusBarDarkMode(activity, false);
          }
          // Both hide paths end with a transparent bar; only the flag or dark-mode reset before it
          // differs.
          StatusBarLollipop.setTransparentStatusBar(activity, true);
        }
      }
    }
  }
}
