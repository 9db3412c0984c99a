/*
 * Dismisses the paper activity's filter popup and clears popupShowing, reaching the activity
 * through the option click listener that posted it.
 */
package com.welvirex.travelTest.activity;

class OptionPopupDismissRunnable implements Runnable{

    final RelaTestOptionClickListener owner;

    OptionPopupDismissRunnable(RelaTestOptionClickListener owner) {
        this.owner = owner;
    }

    @Override
    public void run() {
        owner.activity.filterPopup.dismiss();
        owner.activity.popupShowing = false;
    }
}
