/*
 * Refreshes DensityScaler.fallbackScaledDensity from the application's current scaledDensity when
 * a configuration change arrives with a positive font scale, so the next adaptToDesignWidth call
 * scales text by the new font ratio.
 */
package com.welvirex.travelTest.utils;

import android.app.Application;
import android.content.ComponentCallbacks;
import android.content.res.Configuration;

final class FallbackFontScaleCallbacks implements ComponentCallbacks {
    final Application application;
    FallbackFontScaleCallbacks(Application application) {
        this.application = application;
    }

    @Override public void onConfigurationChanged(Configuration newConfig) {
        if (newConfig != null && newConfig.fontScale > 0) {
            DensityScaler.fallbackScaledDensity = application.getResources().getDisplayMetrics().scaledDensity;
        }
    }

    @Override public void onLowMemory() {}
}
