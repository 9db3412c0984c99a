/*
 * Watches an int value and, when it changes to 2, clears the saved dryrelaTime entry for the
 * current paper and then submits the answers.
 */
package com.welvirex.travelTest.activity;

import com.welvirex.travelTest.utils.ValueChangeListener;

class DryRunRelaDeleteListener extends ValueChangeListener {
    final DryRunAnswerActivity activity;

     DryRunRelaDeleteListener(DryRunAnswerActivity activity) {
        this.activity = activity;
    }

        @Override
        public void onValueChanged(int oldValue, int newValue) {
            // The base handler runs first, whatever the new value is.
            super.onValueChanged(oldValue, newValue);

            if (newValue == 2) {
                // The key is the prefix followed by dryRelaId, so an id of 7 gives dryrelaTime7;
                // the entry is removed before submitting.
                activity.preferences.delete("dryrelaTime" + activity.dryRelaId);
                activity.submitAnswers();
            }
        }
    }
