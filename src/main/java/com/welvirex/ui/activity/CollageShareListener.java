/*
 * Closes the activity's share dialog when a share starts and again on result, error or cancel.
 */
package com.welvirex.ui.activity;

import com.umeng.socialize.UMShareListener;
import com.umeng.socialize.bean.SHARE_MEDIA;

class CollageShareListener implements UMShareListener {
   final CollageSuccessActivity activity;

   CollageShareListener(CollageSuccessActivity activity) {
      this.activity = activity;
   }

   public void onStart(SHARE_MEDIA share_media) {
      // shareHelper is created by CollageSuccessShareClickListener, so it must exist before any of
      // these callbacks fire.
      this.activity.shareHelper.dismiss();
   }

   public void onResult(SHARE_MEDIA share_media) {
      this.activity.shareHelper.dismiss();
   }

   public void onError(SHARE_MEDIA share_media, Throwable throwable) {
      this.activity.shareHelper.dismiss();
   }

   public void onCancel(SHARE_MEDIA share_media) {
      this.activity.shareHelper.dismiss();
   }
}
