/*
 * Lifecycle callbacks that act only when an activity is created, passing it to
 * DensityScaler.refreshActivityDensity; every other lifecycle event does nothing.
 */
package com.welvirex.travelTest.utils;

import android.app.Activity;
import android.app.Application;
import android.os.Bundle;

/**
 * Registered by DensityScaler.init: rewrites each new activity's density to the design width.
 */
final class DensityActivityCallbacks implements Application.ActivityLifecycleCallbacks {

    DensityActivityCallbacks() {
    }

    /**
     * Activity.onCreate's super call dispatches this, so views inflated after super.onCreate
     * already see the refreshed density.
     */
    @Override public void onActivityCreated(Activity activity, Bundle savedInstanceState) {
        DensityScaler.refreshActivityDensity(activity);
    }

    @Override public void onActivityStarted(Activity activity) {}

    @Override public void onActivityResumed(Activity activity) {}

    @Override public void onActivityPaused(Activity activity) {}

    @Override public void onActivityStopped(Activity activity) {}

    @Override public void onActivitySaveInstanceState(Activity activity, Bundle outState) {}

    @Override public void onActivityDestroyed(Activity activity) {}
}
