/*
 * Closes CollageSuccessActivity when the dialog reports R.id.confirm as the position.
 */
package com.welvirex.ui.activity;

import com.welvirex.R;
import com.welvirex.travelTest.utils.ValueChangeListener;

class CollageSuccessDialogListener extends ValueChangeListener {
   final CollageSuccessActivity activity;

   CollageSuccessDialogListener(CollageSuccessActivity activity) {
      this.activity = activity;
   }

   @Override
   public void onValueChanged(int position, int value) {
      super.onValueChanged(position, value);
      // Any other position only reaches the superclass handler, and the screen stays open.
      if(position == R.id.confirm) {
         this.activity.finish();
      }

   }
}
