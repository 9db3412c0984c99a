/*
 * Opens the order details screen with type 1 and the current order number, then closes this
 * screen.
 */
package com.welvirex.ui.activity;

import android.content.Intent;
import android.view.View;

import com.welvirex.LwgkApplication;
import com.welvirex.travelTest.activity.OrderNewDetailsActivity;

class CollageSuccessOrderClickListener implements View.OnClickListener {
   final CollageSuccessActivity activity;

   CollageSuccessOrderClickListener(CollageSuccessActivity activity) {
      this.activity = activity;
   }

   public void onClick(View v) {
      Intent intent = new Intent(this.activity, OrderNewDetailsActivity.class);
      intent.putExtra("type", 1);
      // orderId falls back to the application-wide orderNumber only when it is null. The fallback
      // is stored on the activity, so later clicks reuse it.
      if(this.activity.orderId == null) {
         this.activity.orderId = LwgkApplication.orderNumber;
      }

      intent.putExtra("orderNumber", this.activity.orderId);
      this.activity.startActivity(intent);
      this.activity.finish();
   }
}
