/*
 * Toggles dark status-bar content and fades a view as the app bar scrolls to within 56 dp of its
 * total scroll range. The state field makes each side run once per crossing.
 * StatusBarUtil.setMiuiStatusBarDarkMode is tried first and setMeizuStatusBarDarkMode only when it
 * returns false. Leaving the threshold side also calls StatusBarKitKat.restoreStatusBar.
 */
package com.welvirex.travelTest.utils;

import android.app.Activity;
import android.support.design.widget.AppBarLayout;
import android.support.design.widget.CollapsingToolbarLayout;
import android.view.View;

final class StatusBarOffsetListener implements AppBarLayout.OnOffsetChangedListener {

    private static final int STATE_COLLAPSED = 0;
    private static final int STATE_EXPANDED = 1;

    final Activity activity;
    final View view;
    final CollapsingToolbarLayout toolbar;

    /**
     * Starts at 0, STATE_COLLAPSED, so the else branch does nothing until STATE_EXPANDED has been
     * entered once.
     */
    private int state;

    StatusBarOffsetListener(Activity act, View view, CollapsingToolbarLayout toolbar) {
        this.activity = act;
        this.view = view;
        this.toolbar = toolbar;
    }

    @Override
    public void onOffsetChanged(AppBarLayout appBarLayout, int verticalOffset) {
        // Example: a 500 px scroll range with 56 dp converted to 168 px puts the threshold at an
        // offset magnitude of 332.
        if (Math.abs(verticalOffset) >= appBarLayout.getTotalScrollRange() -
                StatusBarUtil.dpToPx(activity, 56f)) {

            if (state != STATE_EXPANDED) {
                state = STATE_EXPANDED;
                if (!StatusBarUtil.setMiuiStatusBarDarkMode(activity, true)) {
                    StatusBarUtil.setMeizuStatusBarDarkMode(activity, true);
                }
                // The alpha checks skip a fade already in progress or finished.
                if (view.getAlpha() == 0f) { // SHOW
                    view.animate().cancel(); // cancel any alpha OUT animations
                    view.animate().alpha(1f).setDuration(toolbar.getScrimAnimationDuration()).start();
                }
            }
        } else {
            if (state != STATE_COLLAPSED) {
                state = STATE_COLLAPSED;
                if (!StatusBarUtil.setMiuiStatusBarDarkMode(activity, false)) {
                    StatusBarUtil.setMeizuStatusBarDarkMode(activity, false);
                }
                if (view.getAlpha() == 1f) { // HIDE
                    view.animate().cancel(); // cancel any alpha IN animations
                    view.animate().alpha(0f).setDuration(toolbar.getScrimAnimationDuration()).start();
                }
                StatusBarKitKat.restoreStatusBar(activity);
            }
        }
    }
}
