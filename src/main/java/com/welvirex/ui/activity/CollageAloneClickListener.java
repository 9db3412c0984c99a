/*
 * Click handler for the solo-purchase button that GroupPurchaseCallback wires up; it requests the
 * pay screen with flag true, type 0 and externalNo 0.
 */
package com.welvirex.ui.activity;

import android.view.View;

class CollageAloneClickListener implements View.OnClickListener {
    final GroupPurchaseCallback parent;

    CollageAloneClickListener(GroupPurchaseCallback parent) { this.parent = parent; }

    @Override
    public void onClick(View v) {
        parent.activity.requestPayActivity(true, 0, 0);
    }
}
