/*
 * Runs after PopupCancelClickListener to dismiss the listener's fragment's filter popup and clear
 * its filterShowing flag.
 */
package com.welvirex.travelTest.fragment;

class PopupCancelDismissTask implements Runnable {

    final PopupCancelClickListener listener;

    PopupCancelDismissTask(PopupCancelClickListener listener) {
        super();
        this.listener = listener;
    }

    @Override
    public void run() {
        this.listener.fragment.filterPopup.dismiss();
        this.listener.fragment.filterShowing = false;
    }

}
