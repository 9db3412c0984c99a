/*
 * Answers the clear-history dialog. When which is 1, it deletes the stored search history and
 * redraws the history view. Any other value only reaches the base listener.
 */
package com.welvirex.ui.activity;

import com.welvirex.travelTest.utils.ValueChangeListener;

class SearchDialogListener extends ValueChangeListener {
    SearchDialogListener(SearchActivity activity)
    {
        this.activity = activity;
    }

    @Override
    public void onValueChanged(int viewId, int which) {
        super.onValueChanged(viewId, which);
        if(which == 1) {
            this.activity.clearHistory();
            this.activity.showHistory();
        }
    }

    final SearchActivity activity;
}
