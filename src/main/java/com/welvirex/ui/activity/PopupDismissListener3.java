package com.welvirex.ui.activity;

import android.view.WindowManager;
import android.widget.PopupWindow;

class PopupDismissListener3 implements PopupWindow.OnDismissListener {
    final PersonalIconActivity activity;
    final WindowManager.LayoutParams windowParams;

    PopupDismissListener3(PersonalIconActivity activity, WindowManager.LayoutParams windowParams) {
        this.activity = activity;
        this.windowParams = windowParams;
    }

    @Override
    public void onDismiss() {
        windowParams.alpha = 1f;
        activity.getWindow().setAttributes(windowParams);
    }
}
