/*
 * Links the web page's load progress to the activity's progress indicator. The indicator shows for
 * every value below 100 and hides at 100, when network images are unblocked.
 */
package com.welvirex.ui.activity;

import android.webkit.WebChromeClient;
import android.webkit.WebView;

class CollageProcessWebChromeClient extends WebChromeClient {
   final CollageProcessActivity activity;

   CollageProcessWebChromeClient(CollageProcessActivity activity) {
      this.activity = activity;
   }

   public void onProgressChanged(WebView view, int newProgress) {
      super.onProgressChanged(view, newProgress);
      if(newProgress != 100) {
         this.activity.showProgress();
      } else {
         // Images are enabled only after the load completes, and unblocking them also fetches
         // images the page already references.
         this.activity.mProcessWebView.getSettings().setBlockNetworkImage(false);
         this.activity.hideProgress();
      }

   }
}
