package com.welvirex.travelTest.utils;

import android.annotation.TargetApi;
import android.app.Activity;
import android.os.Build;
import android.support.design.widget.AppBarLayout;
import android.support.design.widget.CollapsingToolbarLayout;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;

import com.welvirex.base.StatusBarHelper;

/**
 * Status bar handling for API 19 and 20 (StatusBarUtil hands on to it there): the bar is made
 * translucent and a view of the status bar's height, added to the decor view, carries the colour.
 */
@TargetApi(Build.VERSION_CODES.KITKAT)
class StatusBarKitKat {

    private static final String TAG_STATUS_BAR_VIEW = "travelTestStatusBarView";

    /** Colours the status bar; the content stays below it. */
    static void setStatusBarColor(Activity activity, int statusColor) {
        Window window = activity.getWindow();
        window.addFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
        View statusBarView = addStatusBarView(activity, statusColor);
        statusBarView.setAlpha(1f);

        ViewGroup mContentView = (ViewGroup) window.findViewById(Window.ID_ANDROID_CONTENT);
        View mChildView = mContentView.getChildAt(0);
        if (mChildView != null) {
            mChildView.setFitsSystemWindows(true);
        }
    }

    /** Dark status bar icons, where MIUI or Meizu offer them. */
    static void setStatusBarDarkMode(Activity activity) {
        if (!StatusBarUtil.setMiuiStatusBarDarkMode(activity, true)) {
            StatusBarUtil.setMeizuStatusBarDarkMode(activity, true);
        }
    }

    /** Puts the translucent status bar back (setMiuiStatusBarDarkMode clears it). */
    static void restoreStatusBar(Activity activity) {
        activity.getWindow().addFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
    }

    /** The status bar view fades in with statusBarColor once the toolbar is collapsed. */
    static void setCollapsingToolbarStatusBar(Activity activity, AppBarLayout appBarLayout, CollapsingToolbarLayout collapsingToolbarLayout,
                                              Toolbar toolbar, int statusBarColor) {
        View statusBarView = prepareCollapsingToolbar(activity, appBarLayout, collapsingToolbarLayout, toolbar, statusBarColor);
        appBarLayout.addOnOffsetChangedListener(new ScrimAlphaListener(collapsingToolbarLayout, statusBarView));
    }

    /** As setCollapsingToolbarStatusBar, with dark status bar icons near full collapse. */
    static void setCollapsingToolbarStatusBarInset(Activity activity, AppBarLayout appBarLayout, CollapsingToolbarLayout collapsingToolbarLayout,
                                                   Toolbar toolbar, int statusBarColor) {
        View statusBarView = prepareCollapsingToolbar(activity, appBarLayout, collapsingToolbarLayout, toolbar, statusBarColor);
        appBarLayout.addOnOffsetChangedListener(new StatusBarOffsetListener(activity, statusBarView, collapsingToolbarLayout));
    }

    private static View prepareCollapsingToolbar(Activity activity, AppBarLayout appBarLayout, CollapsingToolbarLayout collapsingToolbarLayout,
                                                 Toolbar toolbar, int statusBarColor) {
        activity.getWindow().addFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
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
        View statusBarView = addStatusBarView(activity, statusBarColor);
        statusBarView.setAlpha(0f);
        return statusBarView;
    }

    /** The coloured view at the top of the decor view, added once and reused. */
    private static View addStatusBarView(Activity activity, int statusColor) {
        ViewGroup decorView = (ViewGroup) activity.getWindow().getDecorView();
        View statusBarView = decorView.findViewWithTag(TAG_STATUS_BAR_VIEW);
        if (statusBarView == null) {
            statusBarView = new View(activity);
            statusBarView.setTag(TAG_STATUS_BAR_VIEW);
            decorView.addView(statusBarView, new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                    StatusBarHelper.getStatusBarHeight(activity)));
        }
        statusBarView.setBackgroundColor(statusColor);
        return statusBarView;
    }
}
