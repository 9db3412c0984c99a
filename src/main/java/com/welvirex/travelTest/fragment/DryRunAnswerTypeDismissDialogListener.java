/*
 * Dismisses DryRunAnswerTypeFragment's dialog when the reported value is 2. The view id is not
 * used, and other values only reach the base ValueChangeListener.
 */
package com.welvirex.travelTest.fragment;

import com.welvirex.travelTest.utils.ValueChangeListener;

class DryRunAnswerTypeDismissDialogListener extends ValueChangeListener {
    final DryRunAnswerTypeFragment fragment;

    DryRunAnswerTypeDismissDialogListener(DryRunAnswerTypeFragment dryRunAnswerTypeFragment) {
        this.fragment = dryRunAnswerTypeFragment;
    }

    @Override
    public void onValueChanged(int viewId, int value) {
        super.onValueChanged(viewId, value);
        if (value == 2) {
            this.fragment.dialog.dismiss();
        }
    }
}
