/*
 * Delayed step that MListenerPopupClickListener posts after the slide-down animation: it dismisses
 * the fragment's popup and then marks it as no longer showing.
 */
package com.welvirex.ui.fragment;

class MListenerPopupDismissRunnable implements Runnable {
    final MListenerPopupClickListener listener;

    MListenerPopupDismissRunnable(MListenerPopupClickListener listener) {
        this.listener = listener;
    }

    @Override
    public void run() {
        listener.fragment.popupWindow.dismiss();
        listener.fragment.popupShowing = false;
    }
}
