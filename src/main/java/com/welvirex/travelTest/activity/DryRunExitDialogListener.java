/*
 * Exit dialog callback that saves the dry-run's elapsed time and closes the answer screen when
 * model 1 is reported.
 */
package com.welvirex.travelTest.activity;

import com.welvirex.travelTest.utils.ValueChangeListener;

class DryRunExitDialogListener extends ValueChangeListener {
    final DryRunAnswerActivity activity;

    DryRunExitDialogListener(DryRunAnswerActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onValueChanged(int times, int model) {
        super.onValueChanged(times, model);
        if (model == 1) {
            // The key is "dryrelaTime" joined with the id, so id 7 stores under "dryrelaTime7" and
            // each dry run keeps its own time.
            activity.preferences.putLong("dryrelaTime" + activity.dryRelaId, activity.dryRelaTime);
            activity.finish();
        }
    }
}
