package com.welvirex.ui.activity;

import android.view.Gravity;
import android.view.View;

class CollageBuyClickListener2 implements View.OnClickListener {
        final GroupPurchaseCallback2 purchaseCallback;
        CollageBuyClickListener2(GroupPurchaseCallback2 callback){
            purchaseCallback =callback;
        }

        @Override
        public void onClick(View view) {
            purchaseCallback.activity.showCollagePopup();
            purchaseCallback.activity.collagePopup.showAtLocation(purchaseCallback.activity.coordinator, Gravity.BOTTOM, 0, 0);
            purchaseCallback.activity.setWindowAlpha(0.5f);
        }
    }
