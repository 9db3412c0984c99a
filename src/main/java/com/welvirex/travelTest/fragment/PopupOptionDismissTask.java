/*
 * Posted by PopupOptionClickListener to dismiss the fragment's filter popup and then clear
 * filterShowing.
 */
package com.welvirex.travelTest.fragment;

class PopupOptionDismissTask implements Runnable {

    final PopupOptionClickListener listener;

    PopupOptionDismissTask(PopupOptionClickListener listener) {
        super();
        this.listener = listener;
    }

    @Override
    public void run() {
        this.listener.fragment.filterPopup.dismiss();
        this.listener.fragment.filterShowing = false;
    }

}
