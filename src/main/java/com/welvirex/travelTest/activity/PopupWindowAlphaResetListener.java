/*
 * When a popup closes, it sets alpha to 1.0 (fully opaque) on the window attributes captured at
 * construction and reapplies them. Any other attribute that has changed since then is overwritten
 * by the captured values.
 */
package com.welvirex.travelTest.activity;

import android.view.WindowManager;
import android.widget.PopupWindow;

class PopupWindowAlphaResetListener implements PopupWindow.OnDismissListener {
    final ChallengeCompetitionActivity activity;
    final WindowManager.LayoutParams params;

    PopupWindowAlphaResetListener(ChallengeCompetitionActivity activity, WindowManager.LayoutParams params) {
        this.activity = activity;
        this.params = params;
    }

    @Override
    public void onDismiss() {
        //隐藏弹窗时，恢复屏幕正常透明度
        params.alpha = 1.0f;
        activity.getWindow().setAttributes(params);
    }
}
