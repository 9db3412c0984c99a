/*
 * Colours the status bar on KitKat and later by making it translucent. When the screen is not full
 * screen, a status-bar-tall view in the colour is laid at the top of the decor view; in
 * full-screen mode that view is removed. The view carries a fixed tag, so repeat calls find it and
 * recolour it rather than stacking more. Last, the activity's content root is set to fit system
 * windows only when not full screen.
 */
package com.welvirex.base;

import android.annotation.TargetApi;
import android.app.Activity;
import android.os.Build;
import android.support.annotation.ColorInt;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;

public class StatusBarHelper {
	private static Boolean statusBarAdded = false;
	private static final String STATUS_BAR_VIEW_TAG = "StatusBarHelper.statusBarView";
	private static View createStatusBarView(Activity activity, @ColorInt int color) {
		int statusBarHeight = getStatusBarHeight(activity);
		View statusBarView = new View(activity);
		// Width is the display width in pixels at creation time, and the height comes from the
		// platform's status_bar_height dimension.
		statusBarView.setLayoutParams(new ViewGroup.LayoutParams(activity.getResources().getDisplayMetrics().widthPixels, statusBarHeight));
		statusBarView.setBackgroundColor(color);
		statusBarView.setTag(STATUS_BAR_VIEW_TAG);
		return statusBarView;
	}
	/**
	 * 获取状态栏高度
	 */
	public static int getStatusBarHeight(Activity activity){
		int result = 0;
		if (activity != null){
			// Returns 0 for a null activity. If the platform lacks the dimension, getIdentifier
			// gives 0 and getDimensionPixelSize then throws Resources.NotFoundException.
			int resourceId = activity.getResources().getIdentifier("status_bar_height","dimen","android");
			result = activity.getResources().getDimensionPixelSize(resourceId);
		}
		return result;
	}

	//Android 4.4以上动态设置状态栏背景颜色
	@TargetApi(Build.VERSION_CODES.ICE_CREAM_SANDWICH)
	public static void setStatusBarColor(Activity activity, @ColorInt int color, boolean fullScreen){
		if(android.os.Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT){
			//设置View全屏或者从状态栏下开始显示
			activity.getWindow().addFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
			//不是全屏的时候，在decor中添加一个和状态栏一样高的View来控制状态栏的颜色
			//同时，也能控制DrawerLayout的状态栏颜色
			if (!fullScreen){
				ViewGroup contentView = (ViewGroup) activity.getWindow().getDecorView();
				View statusBarView = contentView.findViewWithTag(STATUS_BAR_VIEW_TAG);
				if(statusBarView != null){
					statusBarView.setBackgroundColor(color);
				}
				else {
					//不要去除再添加，否则会一直更替
					contentView.addView(createStatusBarView(activity, color));
				}
				statusBarAdded =  true;
			}else {
				ViewGroup contentView = (ViewGroup) activity.getWindow().getDecorView();
				View statusBarView = contentView.findViewWithTag(STATUS_BAR_VIEW_TAG);
				if(statusBarView != null) {
					contentView.removeView(statusBarView);
				}
				statusBarAdded = false;
			}

			// The first child of android.R.id.content is the activity's own layout root.
			// setContentView must already have run, and that root must be a ViewGroup.
			ViewGroup rootView = (ViewGroup) ((ViewGroup) activity.findViewById(android.R.id.content)).getChildAt(0);
			// Fitting system windows pads the content below the translucent bar. In full-screen
			// mode it is false, so the content runs under the bar.
			rootView.setFitsSystemWindows(!fullScreen);
			rootView.setClipToPadding(!fullScreen);
		}
	}
}
