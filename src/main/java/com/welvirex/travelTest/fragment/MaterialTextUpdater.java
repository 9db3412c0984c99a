/*
 * Puts the parsed question and material text into the fragment's two text views on the UI thread.
 * Each view is updated only when both it and its text are non-null, so one can be set while the
 * other is skipped.
 */
package com.welvirex.travelTest.fragment;

import android.text.Spanned;
import android.text.method.LinkMovementMethod;
import android.text.method.ScrollingMovementMethod;

class MaterialTextUpdater implements Runnable {
    final MaterialTextRunnable parent;
    final Spanned subjectSpanned;
    final Spanned materialSpanned;

    MaterialTextUpdater(MaterialTextRunnable parent, Spanned subjectSpanned, Spanned materialSpanned) {
        this.parent = parent;
        this.subjectSpanned = subjectSpanned;
        this.materialSpanned = materialSpanned;
    }

    @Override
    public void run() {
        if (parent.fragment.mSubjectText != null && subjectSpanned != null) {
            parent.fragment.mSubjectText.setText(subjectSpanned);
            parent.fragment.mSubjectText.setMovementMethod(LinkMovementMethod.getInstance());
        }
        if (parent.fragment.mMaterialContent != null && materialSpanned != null) {
            // Only the last movement method set is kept. LinkMovementMethod extends
            // ScrollingMovementMethod, so the view both scrolls and makes its links clickable.
            parent.fragment.mMaterialContent.setMovementMethod(ScrollingMovementMethod.getInstance());
            parent.fragment.mMaterialContent.setText(materialSpanned);
            parent.fragment.mMaterialContent.setMovementMethod(LinkMovementMethod.getInstance());
        }
    }
}
