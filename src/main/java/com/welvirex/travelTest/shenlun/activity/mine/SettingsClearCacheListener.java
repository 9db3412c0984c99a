/*
 * Confirm handler for the clear-cache dialog in SettingsActivity. It deletes the app cache through
 * CacheUtils, sets the size label to "0KB" and toasts how much was cleared; cancelling does
 * nothing.
 */
package com.welvirex.travelTest.shenlun.activity.mine;

import com.welvirex.travelTest.shenlun.utils.CacheUtils;
import com.welvirex.travelTest.shenlun.utils.DialogUtils;

class SettingsClearCacheListener implements DialogUtils.DialogCallback {
    final SettingsActivity activity;

    SettingsClearCacheListener(SettingsActivity activity) {
        this.activity = activity;
    }
    @Override
    public void onConfirm() {
        // The application context is used so the wipe is not tied to this activity instance.
        CacheUtils.clearAllCache(activity.getApplicationContext());
        activity.tvCache.setText("0KB");
        // cacheSize is not changed here, so the toast reports the size the activity recorded
        // before the wipe.
        activity.showToast("您已清理"+activity.cacheSize+"缓存文件");
    }

    @Override
    public void onCancel() {

    }
}
