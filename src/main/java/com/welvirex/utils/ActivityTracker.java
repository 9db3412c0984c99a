package com.welvirex.utils;

import android.app.Activity;
import android.app.Application;
import android.os.Bundle;

/**
 * Counts the app's started and resumed activities, so a push tap can tell whether the app is in front.
 */
public class ActivityTracker implements Application.ActivityLifecycleCallbacks {

    private static int startedCount;
    private static int resumedCount;

    /** True while one of the app's activities is resumed. */
    public static boolean isResumed() {
        return resumedCount > 0;
    }

    /** True while one of the app's activities is started (visible). */
    public static boolean isVisible() {
        return startedCount > 0;
    }

    @Override
    public void onActivityCreated(Activity activity, Bundle savedInstanceState) {
    }

    @Override
    public void onActivityStarted(Activity activity) {
        startedCount++;
    }

    @Override
    public void onActivityResumed(Activity activity) {
        resumedCount++;
    }

    @Override
    public void onActivityPaused(Activity activity) {
        if (resumedCount > 0) {
            resumedCount--;
        }
    }

    @Override
    public void onActivityStopped(Activity activity) {
        if (startedCount > 0) {
            startedCount--;
        }
    }

    @Override
    public void onActivitySaveInstanceState(Activity activity, Bundle outState) {
    }

    @Override
    public void onActivityDestroyed(Activity activity) {
    }
}
