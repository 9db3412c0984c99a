/*
 * Handles the clear-cache confirmation. When the confirm button reports a change, it wipes the
 * app's cache through CacheSizeUtils, resets the shown size to 0KB and toasts how much was
 * cleared.
 */
package com.welvirex.ui.activity;

import com.welvirex.R;
import com.welvirex.travelTest.utils.ValueChangeListener;
import com.welvirex.utils.CacheSizeUtils;

class ClearCacheConfirmListener extends ValueChangeListener {
    ClearCacheConfirmListener(SettingActivity activity)
    {
          this.activity = activity;
    }

    @Override
    public void onValueChanged(int viewId, int which) {
        super.onValueChanged(viewId, which);
        if(viewId == R.id.confirm) {
            CacheSizeUtils.clearAllCache(this.activity.getApplicationContext());
            this.activity.cacheSizeText.setText("0KB");
            // The toast uses the activity's cacheSize field, which this method does not update. It
            // therefore reports the size stored before this click, not the new zero.
            this.activity.showToast("您已清理" + this.activity.cacheSize + "缓存文件");
        }
    }

    final SettingActivity activity;
}
