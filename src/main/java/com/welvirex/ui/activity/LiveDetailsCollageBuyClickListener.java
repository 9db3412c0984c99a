/*
 * Opens the group-buy popup when the collage row is tapped. It reaches the detail screen through
 * the purchase callback that created this listener.
 */
package com.welvirex.ui.activity;

import android.view.Gravity;
import android.view.View;

class LiveDetailsCollageBuyClickListener implements View.OnClickListener {
        final LiveDetailsGroupPurchaseCallback purchaseCallback;
        LiveDetailsCollageBuyClickListener(LiveDetailsGroupPurchaseCallback callback){
            purchaseCallback =callback;
        }

        @Override
        public void onClick(View view) {
            // showCollagePopup is called before collagePopup is shown, dimmed and used below.
            purchaseCallback.activity.showCollagePopup();
            purchaseCallback.activity.collagePopup.showAtLocation(purchaseCallback.activity.coordinator, Gravity.BOTTOM, 0, 0);
            purchaseCallback.activity.setWindowAlpha(0.5f);
        }
    }
