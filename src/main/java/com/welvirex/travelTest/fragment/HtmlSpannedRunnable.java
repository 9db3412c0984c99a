/*
 * Converts an HTML string into a Spanned on whatever thread runs this task, using the adapter's
 * image getter and the given tag handler. It then hands the result to the UI thread through
 * SpannedTextSetter, which receives this runnable and so can reach the target TextView.
 */
package com.welvirex.travelTest.fragment;

import android.text.Html;
import android.text.Spanned;
import android.widget.TextView;

import com.welvirex.travelTest.utils.ThreadUtils;
import com.welvirex.travelTest.weight.HtmlTagHandler;

class HtmlSpannedRunnable implements Runnable {
    final AnalysisAnswerAdapter adapter;
    final String text;
    final HtmlTagHandler tagHandler;
    final TextView textView;

    HtmlSpannedRunnable(AnalysisAnswerAdapter analysisAnswerAdapter, String html, HtmlTagHandler htmlTagHandler, TextView textView) {
        this.adapter = analysisAnswerAdapter;
        this.text = html;
        this.tagHandler = htmlTagHandler;
        this.textView = textView;
    }

    @Override
    public void run() {
        Spanned spanned = Html.fromHtml(this.text, this.adapter.imageGetter, this.tagHandler);
        // The parsed text is set from the UI thread because Android views may only be changed
        // there.
        ThreadUtils.runOnUiThread(new SpannedTextSetter(this, spanned));
    }
}
