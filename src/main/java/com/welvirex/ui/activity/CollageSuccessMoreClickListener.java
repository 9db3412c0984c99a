/*
 * Re-requests activities for a team, with arguments true and 8.
 */
package com.welvirex.ui.activity;

import android.view.View;

class CollageSuccessMoreClickListener implements View.OnClickListener {
   final CollageSuccessActivity activity;

   CollageSuccessMoreClickListener(CollageSuccessActivity activity) {
      this.activity = activity;
   }

   public void onClick(View v) {
      // When selectedTeamId is 0, teamId is used instead; it holds the first team id from the
      // latest refresh.
      if(this.activity.selectedTeamId == 0) {
         this.activity.requestActivities(true, 8, this.activity.teamId);
      } else {
         this.activity.requestActivities(true, 8, this.activity.selectedTeamId);
      }

   }
}
