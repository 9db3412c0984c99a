package com.welvirex.travelTest.utils;

import android.annotation.TargetApi;
import android.app.Activity;
import android.graphics.Color;
import android.os.Build;
import android.support.design.widget.AppBarLayout;
import android.support.design.widget.CollapsingToolbarLayout;
import android.support.v4.view.ViewCompat;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;

import com.welvirex.base.StatusBarHelper;

/**
 * Status bar handling for API 21 and up (StatusBarUtil hands on to it there); colours the bar
 * through Window.setStatusBarColor.
 */
@TargetApi(Build.VERSION_CODES.LOLLIPOP)
class StatusBarLollipop {

    /** Colours the status bar; the content stays below it. */
    static void setStatusBarColor(Activity activity, int statusColor) {
        Window window = activity.getWindow();
        window.clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
        window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
        window.setStatusBarColor(statusColor);
        window.getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_VISIBLE);

        ViewGroup mContentView = (ViewGroup) window.findViewById(Window.ID_ANDROID_CONTENT);
        View mChildView = mContentView.getChildAt(0);
        if (mChildView != null) {
            mChildView.setFitsSystemWindows(false);
            ViewCompat.requestApplyInsets(mChildView);
        }
    }

    /** Lets the content draw beneath the status bar; with hideStatusBarBackground the bar is transparent. */
    static void setTransparentStatusBar(Activity activity, boolean hideStatusBarBackground) {
        Window window = activity.getWindow();
        window.clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
        window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
        if (hideStatusBarBackground) {
            window.setStatusBarColor(Color.TRANSPARENT);
        }
        window.getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_LAYOUT_STABLE | View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN);
    }

    /** Dark status bar icons on (darkMode) or off: the light-status flag from API 23, else MIUI / Meizu. */
    static void setStatusBarDarkMode(Activity activity, boolean darkMode) {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            View decorView = activity.getWindow().getDecorView();
            int visibility = decorView.getSystemUiVisibility();
            if (darkMode) {
                visibility |= View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR;
            } else {
                visibility &= ~View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR;
            }
            decorView.setSystemUiVisibility(visibility);
        } else if (!StatusBarUtil.setMiuiStatusBarDarkMode(activity, darkMode)) {
            StatusBarUtil.setMeizuStatusBarDarkMode(activity, darkMode);
        }
    }

    /** The status bar turns statusBarColor once the toolbar is collapsed, and transparent while expanded. */
    static void setCollapsingToolbarStatusBar(Activity activity, AppBarLayout appBarLayout, CollapsingToolbarLayout collapsingToolbarLayout,
                                              Toolbar toolbar, int statusBarColor) {
        prepareCollapsingToolbar(activity, appBarLayout, collapsingToolbarLayout, toolbar);
        ViewCompat.setOnApplyWindowInsetsListener(collapsingToolbarLayout, new InsetsNoopListener());
        appBarLayout.addOnOffsetChangedListener(new StatusBarColorListener(collapsingToolbarLayout, activity, statusBarColor));
    }

    /** As setCollapsingToolbarStatusBar, with dark status bar icons while collapsed. */
    static void setCollapsingToolbarStatusBarInset(Activity activity, AppBarLayout appBarLayout, CollapsingToolbarLayout collapsingToolbarLayout,
                                                   Toolbar toolbar, int statusBarColor) {
        prepareCollapsingToolbar(activity, appBarLayout, collapsingToolbarLayout, toolbar);
        ViewCompat.setOnApplyWindowInsetsListener(collapsingToolbarLayout, new InsetsPassthroughListener());
        appBarLayout.addOnOffsetChangedListener(new StatusBarThemeListener(collapsingToolbarLayout, activity, statusBarColor));
    }

    /** Transparent status bar over the app bar; the toolbar is moved down by the status bar height. */
    private static void prepareCollapsingToolbar(Activity activity, AppBarLayout appBarLayout, CollapsingToolbarLayout collapsingToolbarLayout,
                                                 Toolbar toolbar) {
        setTransparentStatusBar(activity, true);
        appBarLayout.setFitsSystemWindows(false);
        collapsingToolbarLayout.setFitsSystemWindows(false);
        toolbar.setFitsSystemWindows(false);
        if (toolbar.getTag() == null) {
            ViewGroup.LayoutParams params = toolbar.getLayoutParams();
            if (params instanceof ViewGroup.MarginLayoutParams) {
                ((ViewGroup.MarginLayoutParams) params).topMargin += StatusBarHelper.getStatusBarHeight(activity);
                toolbar.setLayoutParams(params);
            }
            toolbar.setTag(true);
        }
    }
}
