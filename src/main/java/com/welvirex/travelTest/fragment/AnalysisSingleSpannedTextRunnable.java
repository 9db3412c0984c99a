/*
 * Applies the three parsed texts to the fragment's mSubjectText, mSourceText and mLookSourceText,
 * enabling LinkMovementMethod on each so link spans respond to taps. Each view is updated on its
 * own and only when both the view and its text are non-null, so a skipped view keeps its previous
 * text. It writes to views, so it must run on the UI thread, which is why
 * AnalysisSingleSpannedRunnable posts it through ThreadUtils.runOnUiThread.
 */
package com.welvirex.travelTest.fragment;

import android.text.Spanned;
import android.text.method.LinkMovementMethod;

class AnalysisSingleSpannedTextRunnable implements Runnable {

	final AnalysisSingleSpannedRunnable outer;

	final Spanned subjectText;
	final Spanned sourceText;
	final Spanned lookSourceText;

	AnalysisSingleSpannedTextRunnable(AnalysisSingleSpannedRunnable outer, Spanned subjectText, Spanned sourceText, Spanned lookSourceText) {
		this.outer = outer;
		this.subjectText = subjectText;
		this.sourceText = sourceText;
		this.lookSourceText = lookSourceText;
	}

	@Override
	public void run() {
		// The view check matters because the fragment's views may be gone by the time this posted
		// work runs.
		if (outer.fragment.mSubjectText != null && subjectText != null) {
			outer.fragment.mSubjectText.setText(subjectText);
			outer.fragment.mSubjectText.setMovementMethod(LinkMovementMethod.getInstance());
		}
		if (outer.fragment.mSourceText != null && sourceText != null) {
			outer.fragment.mSourceText.setText(sourceText);
			outer.fragment.mSourceText.setMovementMethod(LinkMovementMethod.getInstance());
		}
		if (outer.fragment.mLookSourceText != null && lookSourceText != null) {
			outer.fragment.mLookSourceText.setText(lookSourceText);
			outer.fragment.mLookSourceText.setMovementMethod(LinkMovementMethod.getInstance());
		}
	}
}
