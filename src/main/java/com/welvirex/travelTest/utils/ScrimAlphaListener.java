/*
 * Fades a target view in once the app bar scrolls into the collapsing toolbar's scrim range and
 * out when it leaves, using the toolbar's scrim animation duration.
 */
package com.welvirex.travelTest.utils;

import android.support.design.widget.AppBarLayout;
import android.support.design.widget.CollapsingToolbarLayout;
import android.view.View;

final class ScrimAlphaListener implements AppBarLayout.OnOffsetChangedListener {

  final CollapsingToolbarLayout toolbar;
  final View target;

  ScrimAlphaListener(CollapsingToolbarLayout toolbar, View targetView) {
    this.toolbar = toolbar;
    this.target = targetView;
  }

  @Override public void onOffsetChanged(AppBarLayout appBarLayout, int verticalOffset) {
    // Example: a 600 px bar with a 200 px trigger shows the view once the offset's magnitude
    // exceeds 400. Fades start only from alpha exactly 0 or 1, so one in progress is not
    // restarted.
    if (Math.abs(verticalOffset) > appBarLayout.getHeight() - toolbar.getScrimVisibleHeightTrigger()) {
      // SHOW
      if (target.getAlpha() == 0f) {
        target.animate().cancel(); // cancel any alpha OUT animations
        target.animate().alpha(1f).setDuration(toolbar.getScrimAnimationDuration()).start();
      }
    } else {
      // HIDE
      if (target.getAlpha() == 1f) { // cancel any alpha IN animations
        target.animate().cancel();
        target.animate().alpha(0f).setDuration(toolbar.getScrimAnimationDuration()).start();
      }
    }
  }
}
