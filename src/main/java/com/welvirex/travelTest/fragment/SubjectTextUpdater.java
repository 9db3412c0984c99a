/*
 * Shows the parsed subject HTML in the fragment's subject TextView and enables LinkMovementMethod
 * so its links can be clicked.
 */
package com.welvirex.travelTest.fragment;

import android.text.Spanned;
import android.text.method.LinkMovementMethod;

class SubjectTextUpdater implements Runnable {
    final SubjectHtmlRunnable task;
    final Spanned spanned;

    SubjectTextUpdater(SubjectHtmlRunnable task, Spanned spanned) {
        this.task = task;
        this.spanned = spanned;
    }

    @Override
    public void run() {
        // If the TextView field is null or the parsed text is null, nothing is changed.
        if (task.fragment.mSubjectText != null && spanned != null) {
            task.fragment.mSubjectText.setText(spanned);
            task.fragment.mSubjectText.setMovementMethod(LinkMovementMethod.getInstance());
        }
    }
}
