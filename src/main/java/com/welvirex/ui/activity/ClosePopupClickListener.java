/*
 * Click handler that only dismisses the activity's download popup. It holds the activity and does
 * nothing else.
 */
package com.welvirex.ui.activity;

import android.view.View;

class ClosePopupClickListener implements View.OnClickListener  {
        final LiveDetailsActivity activity;
        ClosePopupClickListener(LiveDetailsActivity detailsActivity){
            activity=detailsActivity;
        }

        @Override
        public void onClick(View view) { activity.downloadPopup.dismiss(); }
    }
