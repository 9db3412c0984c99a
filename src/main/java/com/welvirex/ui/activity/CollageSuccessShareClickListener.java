/*
 * Opens the share sheet on each click and registers the activity as the sheet's share listener.
 */
package com.welvirex.ui.activity;

import android.view.View;

import com.welvirex.utils.ShareBottomDialog;

class CollageSuccessShareClickListener implements View.OnClickListener {
   final CollageSuccessActivity activity;

   CollageSuccessShareClickListener(CollageSuccessActivity activity) {
      this.activity = activity;
   }

   public void onClick(View v) {
      // A new dialog is built on every click and replaces shareHelper, which CollageShareListener
      // later dismisses.
      this.activity.shareHelper = new ShareBottomDialog(this.activity);
      this.activity.shareHelper.show();
      this.activity.shareHelper.setOnShareListener(this.activity);
   }
}
