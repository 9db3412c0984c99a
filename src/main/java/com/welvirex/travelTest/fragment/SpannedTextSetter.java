package com.welvirex.travelTest.fragment;

import android.text.Spanned;

/**
 * Sets the spanned text on the text view once both are available.
 */
class SpannedTextSetter implements Runnable {

    final HtmlSpannedRunnable fragment;

    final Spanned text;


    /**
     * Either value may be null by the time this runs, so the text is set only when both exist.
     */
    SpannedTextSetter(HtmlSpannedRunnable htmlSpannedRunnable, final Spanned text){
        this.fragment = htmlSpannedRunnable;
        this.text = text;
    }

    @Override
    public void run() {
        if (fragment.textView != null && text != null) {
            fragment.textView.setText(text);
        }
    }
}
