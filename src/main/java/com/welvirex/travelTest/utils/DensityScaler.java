/*
 * Rescales DisplayMetrics so that a design width in dp spans the device's full pixel width while
 * keeping the user's font-size ratio. init stores the application metrics and design width,
 * records the unscaled density and scaledDensity on its first run, and registers callbacks that
 * refresh the scaled-density baseline. applyDensity, reached through refreshActivityDensity,
 * writes the derived values into one activity's metrics. adaptToDesignWidth is a separate path
 * with its own baseline fields and the fixed mDesignWidth, and it rewrites both the application's
 * and the activity's metrics.
 */
package com.welvirex.travelTest.utils;

import android.app.Activity;
import android.app.Application;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.util.DisplayMetrics;

public class DensityScaler {

    /**
     *
     * 设计图手机参数(dp)
     */
    private static float designWidth;
    private static float baseDensity;
    static float baseScaledDensity;
    /**
     * App初始化
     *
     * @param application  {@link Application}
     * @param designWidth  设计图手机参数(dp)
     */
    public static void init(@NonNull Application application, float designWidth) {
        displayMetrics = application.getResources().getDisplayMetrics();
        DensityScaler.designWidth = designWidth;
        registerLifecycleCallbacks(application);
        // Zero means no baseline yet, so the unscaled values are captured and the font callback
        // registered only on the first init; later calls keep that baseline even after the metrics
        // have been rescaled.
        if (baseDensity == 0) {
            baseDensity = displayMetrics.density;
            baseScaledDensity = displayMetrics.scaledDensity;

            application.registerComponentCallbacks(new AppFontScaleCallbacks(application));
        }
    }
    static void refreshActivityDensity(Activity activity) {
        applyDensity(activity);
    }
    /** 应用密度 */
    private static void applyDensity(@Nullable Activity activity) {
        float scale;
        try {
            // Requires init to have set displayMetrics and designWidth. Example: widthPixels 1080
            // and designWidth 360 give density 3; a baseline of 3.3 over 3.0 gives scaledDensity
            // 3.3; densityDpi becomes (int)(160 × 3) = 480.
            scale = displayMetrics.widthPixels / designWidth;
        } catch (NumberFormatException e) {
            e.printStackTrace();
            scale = 0f;
        }
        final float scaledDensity = baseScaledDensity / baseDensity * scale;
        // 设置目标尺寸
        DisplayMetrics target = activity.getResources().getDisplayMetrics();
        target.density = scale;
        target.scaledDensity = scaledDensity;
        target.densityDpi = (int) (DisplayMetrics.DENSITY_DEFAULT * scale);
    }
    private static DisplayMetrics displayMetrics;


    private static void registerLifecycleCallbacks(Application application) {
        application.registerActivityLifecycleCallbacks(new DensityActivityCallbacks());
    }

    private static float fallbackDensity;
    static float fallbackScaledDensity;

    public static  void adaptToDesignWidth(Activity app, Application application) {
        DisplayMetrics sNoncompatDisplayMetrics = application.getResources().getDisplayMetrics();
        // Same one-time baseline capture as in init, kept in separate fields for this path.
        if (fallbackDensity == 0) {
            fallbackDensity  = sNoncompatDisplayMetrics.density;
            fallbackScaledDensity  = sNoncompatDisplayMetrics.scaledDensity;
            application.registerComponentCallbacks(new FallbackFontScaleCallbacks(application));
        }
        // Example: a 1080 px wide screen gives density 1080/290 ≈ 3.724 and densityDpi (int)(160 ×
        // 3.724) = 595.
        final float newDensity = sNoncompatDisplayMetrics.widthPixels / (float) mDesignWidth;
        final float newScaledDensity = fallbackScaledDensity / fallbackDensity * newDensity;
        final int newDensityDpi = (int) (DisplayMetrics.DENSITY_DEFAULT * newDensity);
        sNoncompatDisplayMetrics.density = newDensity;
        sNoncompatDisplayMetrics.scaledDensity = newScaledDensity;
        sNoncompatDisplayMetrics.densityDpi = newDensityDpi;
        DisplayMetrics sActivityDisplayMetrics = app.getResources().getDisplayMetrics();
        sActivityDisplayMetrics.density = newDensity;
        sActivityDisplayMetrics.scaledDensity = newScaledDensity;
        sActivityDisplayMetrics.densityDpi = newDensityDpi;
    }
    // 需要适配的设计稿大小
    private static final int mDesignWidth = 290;
}
