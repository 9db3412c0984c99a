/*
 * Sets the activity window's alpha back to 1 when the start popup closes, by writing the given
 * layout params and applying them to the window again.
 */
package com.welvirex.travelTest.activity;

import android.view.WindowManager;
import android.widget.PopupWindow;

class DryRunStartPopupDismissListener implements PopupWindow.OnDismissListener {
    final  DryRunAnswerActivity activity;
    final  WindowManager.LayoutParams params;

     DryRunStartPopupDismissListener(DryRunAnswerActivity activity, WindowManager.LayoutParams params) {
        this.activity = activity;
        this.params = params;
    }

        // 在dismiss中恢复透明度
        @Override
        public void onDismiss() {
            params.alpha = 1.0f;
            activity.getWindow().setAttributes(params);
        }
    }
