/*
 * Applies four parsed texts, materialText, subjectText, sourceText and lookSourceText, to the
 * views of the fragment reached through the AnalysisHtmlRunnable that created it. Each view is set
 * only when both it and its text are non-null, and it gets LinkMovementMethod so link spans
 * respond to taps; a skipped view keeps its old text. Because it writes to views, it must run on
 * the UI thread.
 */
package com.welvirex.travelTest.fragment;

import android.text.Spanned;
import android.text.method.LinkMovementMethod;

class TravelTestSpannedTextRunnable implements Runnable {

	final AnalysisHtmlRunnable outer;

	final Spanned materialText;
	final Spanned subjectText;
	final Spanned sourceText;
	final Spanned lookSourceText;

	TravelTestSpannedTextRunnable(AnalysisHtmlRunnable outer, Spanned materialText, Spanned subjectText, Spanned sourceText, Spanned lookSourceText) {
		this.outer = outer;
		this.materialText = materialText;
		this.subjectText = subjectText;
		this.sourceText = sourceText;
		this.lookSourceText = lookSourceText;
	}

	@Override
	public void run() {
		// Each block stands alone, so a missing view or text skips only that one view and the
		// others are still filled.
		if (outer.fragment.mMaterialContent != null && materialText != null) {
			outer.fragment.mMaterialContent.setText(materialText);
			outer.fragment.mMaterialContent.setMovementMethod(LinkMovementMethod.getInstance());
		}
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
