/*
 * When a dialog on SimulationReprotActivity is dismissed, posts DialogDismissRunnable to the
 * activity's handler, so the share views are reset from the handler's queue rather than inside the
 * dismiss callback.
 */
package com.welvirex.travelTest.activity;

import android.content.DialogInterface;

class DialogDismissListener implements DialogInterface.OnDismissListener {
        final SimulationReprotActivity activity;

        DialogDismissListener(SimulationReprotActivity activity) {
            this.activity = activity;
        }

        @Override
        public void onDismiss(DialogInterface dialog) {

            activity.handler.post(new DialogDismissRunnable(this));
        }
    }
