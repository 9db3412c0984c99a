/*
 * Parses fragment.content as HTML, using an image getter bound to mSubjectText and the given tag
 * handler. The resulting Spanned is handed to imageLoader.postToMain, where SubjectTextUpdater
 * shows it.
 */
package com.welvirex.travelTest.fragment;

import android.text.Html;
import android.text.Spanned;

import com.welvirex.travelTest.weight.HtmlTagHandler;

class SubjectHtmlRunnable implements Runnable {
    final SingleElectionFragment fragment;
    final HtmlTagHandler helper;

    SubjectHtmlRunnable(SingleElectionFragment fragment, HtmlTagHandler helper) {
        this.fragment = fragment;
        this.helper = helper;
    }

    @Override
    public void run() {
        Html.ImageGetter imgGetter = fragment.new HtmlImageGetter(fragment.mSubjectText);
        final Spanned spanned = Html.fromHtml(fragment.content, imgGetter, helper);
        // Setting the text is left to a separate runnable so that it runs wherever postToMain
        // sends it, not on this runnable's thread.
        fragment.imageLoader.postToMain(new SubjectTextUpdater(this, spanned));
    }
}
