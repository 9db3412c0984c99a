/*
 * Opens LiveDetailsActivity with the activity's page value as the id, which CollageInfoHandler
 * sets to the course id.
 */
package com.welvirex.ui.activity;

import android.content.Intent;
import android.view.View;

class CollageSuccessLiveClickListener implements View.OnClickListener {
   final CollageSuccessActivity activity;

   CollageSuccessLiveClickListener(CollageSuccessActivity activity) {
      this.activity = activity;
   }

   public void onClick(View v) {
      Intent intent = new Intent(this.activity, LiveDetailsActivity.class);
      intent.putExtra("id", this.activity.page);
      this.activity.startActivity(intent);
      // The current screen finishes after the launch, so going back skips it.
      this.activity.finish();
   }
}
