/*
 * Closes the filter popup of the activity reached through the owning option click listener, then
 * clears popupShowing so the flag matches the popup's state.
 */
package com.welvirex.travelTest.activity;

class OptionAreaYearPopupDismissRunnable implements Runnable{

    final RelaTestAreaYearOptionClickListener owner;

    OptionAreaYearPopupDismissRunnable(RelaTestAreaYearOptionClickListener owner) {
        this.owner = owner;
    }

    @Override
    public void run() {
        owner.activity.filterPopup.dismiss();
        owner.activity.popupShowing = false;
    }
}
