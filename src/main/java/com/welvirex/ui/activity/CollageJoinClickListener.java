/*
 * Click handler that joins a group buy by calling requestActivityPay with false, 7 and the
 * activity's collageId, read at click time.
 */
package com.welvirex.ui.activity;

import android.view.View;

class CollageJoinClickListener implements View.OnClickListener {
        final LiveDetailsActivity activity;
        CollageJoinClickListener(LiveDetailsActivity detailsActivity){
            activity=detailsActivity;
        }

        @Override
        public void onClick(View view) {
            activity.requestActivityPay(false, 7, activity.collageId);
        }
    }
