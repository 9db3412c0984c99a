/*
 * Runs after the slide-down animation to close the filter popup and clear the activity's
 * filterShowing flag.
 */
package com.welvirex.ui.activity;

class DismissFilterRunnable implements Runnable {
    final FilterRadioClickListener owner;
    DismissFilterRunnable(FilterRadioClickListener owner) {
        this.owner = owner;
    }
    @Override
    public void run() {
        owner.activity.filterPopup.dismiss();
        owner.activity.filterShowing = false;
    }
}
