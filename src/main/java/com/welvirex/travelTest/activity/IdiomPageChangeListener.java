/*
 * Page-change listener for IdiomActivity that keeps the base ValueChangeListener behavior. It also
 * calls activity.submitPaper when the second argument equals 2; any other value only runs the base
 * handling.
 */
package com.welvirex.travelTest.activity;

import com.welvirex.travelTest.utils.ValueChangeListener;

class IdiomPageChangeListener extends ValueChangeListener {

    final IdiomActivity activity;

    IdiomPageChangeListener(IdiomActivity idiomActivity) {
        super();
        this.activity = idiomActivity;
    }

    @Override
    public void onValueChanged(int currentValue, int isLastPage) {
        super.onValueChanged(currentValue, isLastPage);
        if (isLastPage == 2) {
            activity.submitPaper();
        }
    }
}
