/*
 * Click handler that starts a direct purchase, not a group one, through the activity reached via
 * the purchase callback it holds. The arguments true, 0 and 0 go to requestActivityPay unchanged.
 */
package com.welvirex.ui.activity;

import android.view.View;

class AloneBuyClickListener implements View.OnClickListener {
        final LiveDetailsGroupPurchaseCallback purchaseCallback;
        AloneBuyClickListener(LiveDetailsGroupPurchaseCallback callback){
            purchaseCallback =callback;
        }
        @Override
        public void onClick(View view) {
            //直接购买
            purchaseCallback.activity.requestActivityPay(true, 0, 0);

        }
    }
