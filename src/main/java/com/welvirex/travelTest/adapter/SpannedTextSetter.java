/*
 * Applies a prepared Spanned text to the text view of the HtmlSpannableTask it was built with. The
 * caller decides the thread by where it runs or posts this Runnable.
 */
package com.welvirex.travelTest.adapter;

import android.text.Spanned;

class SpannedTextSetter
implements Runnable {
    final HtmlSpannableTask holder;
    final Spanned text;

    SpannedTextSetter(HtmlSpannableTask htmlSpannableTask, Spanned spanned) {
        this.holder = htmlSpannableTask;
        this.text = spanned;
    }

    @Override
    public void run() {
        // A null text or a null view leaves the view unchanged.
        if (this.text != null && this.holder.textView != null) {
            this.holder.textView.setText(this.text);
        }
    }
}
