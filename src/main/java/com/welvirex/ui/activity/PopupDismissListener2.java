package com.welvirex.ui.activity;

import android.widget.PopupWindow;

class PopupDismissListener2 implements PopupWindow.OnDismissListener {
        final LiveDetailsActivity activity;
        PopupDismissListener2(LiveDetailsActivity detailsActivity){
            activity=detailsActivity;
        }

        @Override
        public void onDismiss() {
            activity.setWindowAlpha(1f);
        }
    }
