/*
 * Restores full window opacity when a popup closes. This undoes the 0.5 dimming that
 * LiveDetailsCollageBuyClickListener applies.
 */
package com.welvirex.ui.activity;

import android.widget.PopupWindow;

class LiveDetailsPopupDismissListener implements PopupWindow.OnDismissListener {
        final LiveDetailsActivity activity;
        LiveDetailsPopupDismissListener(LiveDetailsActivity detailsActivity){
            activity=detailsActivity;
        }

        @Override
        public void onDismiss() {
            activity.setWindowAlpha(1f);
        }
    }
