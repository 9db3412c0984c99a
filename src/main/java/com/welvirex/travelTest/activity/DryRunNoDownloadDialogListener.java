/*
 * Watches a value and dismisses the activity's download dialog when it changes to 2; any other new
 * value only gets the base ValueChangeListener handling.
 */
package com.welvirex.travelTest.activity;

import com.welvirex.travelTest.utils.ValueChangeListener;

class DryRunNoDownloadDialogListener extends ValueChangeListener {
    final  DryRunAnswerActivity activity;

     DryRunNoDownloadDialogListener(DryRunAnswerActivity activity) {
        this.activity = activity;
    }

        @Override
        public void onValueChanged(int oldValue, int newValue) {
            super.onValueChanged(oldValue, newValue);
            if (newValue == 2) {
                activity.downloadDialog.dismiss();
            }
        }
    }
