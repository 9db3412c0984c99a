/*
 * Sets the status bar color, dark-icon mode and collapsing-toolbar insets for an activity,
 * choosing the path by API level. API 21 and up goes to StatusBarLollipop, 19 and 20 go to
 * StatusBarKitKat, and below 19 nothing happens. setStatusBarColorCompat first tries two
 * reflection-based helpers, which change window flags through classes or fields found only on some
 * devices. When both fail, it falls back to standard window calls. Reflection failures become a
 * false result or are ignored.
 */
package com.welvirex.travelTest.utils;

import android.app.Activity;
import android.content.Context;
import android.os.Build;
import android.support.annotation.ColorInt;
import android.support.annotation.NonNull;
import android.support.design.widget.AppBarLayout;
import android.support.design.widget.CollapsingToolbarLayout;
import android.support.v4.view.ViewCompat;
import android.support.v7.widget.Toolbar;
import android.util.DisplayMetrics;
import android.util.TypedValue;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;

import com.welvirex.utils.LogUtils;

import java.lang.reflect.Field;
import java.lang.reflect.Method;

public class StatusBarUtil {

    /**
     * 设置状态栏颜色
     */
    public static void setStatusBarColor2(Activity activity, int color) {
        // API 21 and up goes to StatusBarLollipop, 19 and 20 to StatusBarKitKat; below 19 nothing
        // changes.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            StatusBarLollipop.setStatusBarColor(activity, color);
        } else if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
            StatusBarKitKat.setStatusBarColor(activity, color);
        }
    }

    /**
     * 关闭状态栏暗黑模式
     */
    public static void clearStatusBarDarkMode(Activity activity) {
        //关闭黑色模式
        setStatusBarDarkMode(activity, false);
    }


    /**
     * 设置状态栏暗黑模式
     */
    public static void setStatusBarDarkMode(Activity activity, boolean isStatusBackground) {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            // On API 21 and up the flag is passed on. The KitKat call takes only the activity, so
            // there the flag has no effect.
            StatusBarLollipop.setStatusBarDarkMode(activity, isStatusBackground);
        } else if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
            StatusBarKitKat.setStatusBarDarkMode(activity);
        }
    }

    /**
     * 为CollapsingToolbarLayout设置状态栏颜色
     */
    public static void setCollapsingToolbarStatusBar(@NonNull Activity activity, AppBarLayout appBarLayout, CollapsingToolbarLayout collapsingToolbarLayout, Toolbar toolbar,
                                                     @ColorInt int statusBarColor) {
        // Dispatches by API level like setStatusBarColor2; below 19 the bar and toolbar stay
        // unchanged.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            StatusBarLollipop.setCollapsingToolbarStatusBar(activity, appBarLayout, collapsingToolbarLayout, toolbar, statusBarColor);
        } else if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
            StatusBarKitKat.setCollapsingToolbarStatusBar(activity, appBarLayout, collapsingToolbarLayout, toolbar, statusBarColor);
        }
    }

    /**
     * 设置状态栏颜色
     */
    public static void setStatusBarColorCompat(Activity activity,int statusColor) {
        // Logs the color value on every call.
        LogUtils.log("TAG",statusColor+" ====================");
        try {
            // Below API 19 this method does nothing. The two helpers run in order, and the second
            // runs only when the first returns false, because || stops at the first true.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
                // 部分厂商修改了源码，设置状态栏字体颜色方式（魅族，小米）
                boolean setSuccess = setMiuiStatusBarDarkMode(activity, true) || setMeizuStatusBarDarkMode(activity, true);
                if (setSuccess) {
                    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
                        // Both helpers were called with darkmode true, so on success the icons are
                        // already dark and only the color remains to be set.
                        activity.getWindow().setStatusBarColor(statusColor);
                    } else if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
                        // 设置状态栏颜色
                        setStatusBarColor2(activity, statusColor);
                    }
                } else {//其他厂商
                    // On API 23 and up, LIGHT_STATUS_BAR gives dark icons and LAYOUT_FULLSCREEN
                    // lets content draw under the bar. These flags replace any system UI
                    // visibility flags set earlier.
                    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) { //6.0
                        // 设置窗口背景透明
                        activity.getWindow().setBackgroundDrawableResource(android.R.color.transparent);
                        // 设置状态栏黑色字体图标样式
                        activity.getWindow().getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR | View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN);
                        // 设置状态栏颜色
                        activity.getWindow().setStatusBarColor(statusColor);
                        // 让内容布局为状态栏留出空间
                        ViewGroup mContentView = (ViewGroup) activity.getWindow().findViewById(Window.ID_ANDROID_CONTENT);
                        // The content frame's first child gets fitsSystemWindows and a fresh inset
                        // pass, so it is padded below the bar instead of being drawn beneath it.
                        // An empty frame is skipped.
                        View mChildView = mContentView.getChildAt(0);
                        if (mChildView != null) {
                            mChildView.setFitsSystemWindows(true);
                            ViewCompat.requestApplyInsets(mChildView);
                        }
                    } else if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {////5.0-5.1 ，设置状态栏颜色
                        // API 21 and 22 have no light status bar flag, so only the color is set.
                        activity.getWindow().setStatusBarColor(statusColor);
                    } else if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
                        // 设置状态栏颜色
                        setStatusBarColor2(activity, statusColor);
                    }
                }
            }
        } catch (Exception e) {

        }
    }

    /**
     * 为CollapsingToolbarLayout设置状态栏颜色（另一种样式）
     */
    public static void setCollapsingToolbarStatusBarInset(Activity activity, AppBarLayout appBarLayout, CollapsingToolbarLayout collapsingToolbarLayout, Toolbar toolbar, int statusBarColor) {
        // Uses the same API dispatch as the other collapsing-toolbar method, but calls a different
        // pair of helpers.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            StatusBarLollipop.setCollapsingToolbarStatusBarInset(activity, appBarLayout, collapsingToolbarLayout, toolbar, statusBarColor);
        } else if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
            StatusBarKitKat.setCollapsingToolbarStatusBarInset(activity, appBarLayout, collapsingToolbarLayout, toolbar, statusBarColor);
        }
    }


    // MIUI修改了状态栏字体颜色的源码
    static boolean setMiuiStatusBarDarkMode(Activity activity, boolean darkmode) {
        boolean result = false;

        try {
            // Loaded first, so on a device without this class ClassNotFoundException is thrown
            // before the window is touched, giving false with no change.
            Class layoutParams = Class.forName("android.view.MiuiWindowManager$LayoutParams");
            Window window = activity.getWindow();
            // Drawing system bar backgrounds while clearing the translucent flag lets the window
            // paint the status bar color itself.
            window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
            window.clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
            // This replaces all system UI visibility flags, so darkmode false clears every flag
            // set earlier, not just the light flag.
            window.getDecorView().setSystemUiVisibility(
                    darkmode ? View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR : 0);
            Class clazzWindow = activity.getWindow().getClass();
            Field field = layoutParams.getField("EXTRA_FLAG_STATUS_BAR_DARK_MODE");
            // The field is static, so the argument passed to getInt is ignored.
            int darkModeFlag = field.getInt(layoutParams);
            // setStatusLight or disable setStatusLight
            Method extraFlagField = clazzWindow.getMethod("setExtraFlags", int.class, int.class);
            // setExtraFlags takes a value and a mask. With the flag as the mask, only that bit
            // changes: it is set for darkmode true and cleared for false.
            extraFlagField.invoke(activity.getWindow(), darkmode ? darkModeFlag : 0, darkModeFlag);
            // Reached only when every reflective step succeeded. A failure after the window flags
            // were changed still returns false but keeps those changes.
            result = true;
        } catch (Exception e) {
        }
        return result;
    }

    // 魅族修改了状态栏字体颜色的源码
    static boolean setMeizuStatusBarDarkMode(Activity activity, boolean darkmode) {
        boolean result = false;
        try {
            WindowManager.LayoutParams lp = activity.getWindow().getAttributes();
            // getDeclaredField throws NoSuchFieldException where these fields do not exist, so
            // false is returned before anything is written.
            Field darkFlag = WindowManager.LayoutParams.class
                    .getDeclaredField("MEIZU_FLAG_DARK_STATUS_BAR_ICON");
            Field meizuFlags = WindowManager.LayoutParams.class
                    .getDeclaredField("meizuFlags");
            darkFlag.setAccessible(true);
            meizuFlags.setAccessible(true);
            // The static constant is read with a null instance, while the flags field is read from
            // this window's layout params.
            int bit = darkFlag.getInt(null);
            int value = meizuFlags.getInt(lp);
            if (darkmode) {
                // Only the one bit changes; for example, value 0101 with bit 0010 gives 0111, and
                // clearing the bit gives 0101 again.
                value |= bit;
            } else {
                value &= ~bit;
            }
            meizuFlags.setInt(lp, value);
            // Changing the field alone does not update the window; setAttributes applies the
            // edited params.
            activity.getWindow().setAttributes(lp);
            result = true;
        } catch (Exception e) {
        }
        return result;
    }


    /**
     * 为内容布局设置顶部内边距
     *
     * @param activity
     * @param topPadding 顶部内边距（px）
     */
    static void setStatusBarPadding(Activity activity, int topPadding) {
        ViewGroup parent = (ViewGroup) activity.getWindow().findViewById(android.R.id.content);
        // Left, right and bottom padding are reset to 0, not kept.
        parent.setPadding(0, topPadding, 0, 0);
    }

    /**
     * dp转px
     *
     * @param dp dp数值
     * @return px数值
     */
    static int dpToPx(Context context, float dp) {
        DisplayMetrics metrics = context.getResources().getDisplayMetrics();
        // Uses the context's display metrics and truncates toward zero.
        return (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, dp, metrics);
    }
}
