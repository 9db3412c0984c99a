/*
 * Converts the fragment's contentHtml, the bean's source and the fragment's introHtml into Spanned
 * text with one shared HtmlTagHandler, then posts the three results to the UI thread in an
 * AnalysisSingleSpannedTextRunnable. Parsing happens on whichever thread runs this, and views are
 * touched only in the posted runnable.
 */
package com.welvirex.travelTest.fragment;

import android.text.Html;
import android.text.Spanned;

import com.welvirex.travelTest.data.bean.AnalysisBean;
import com.welvirex.travelTest.utils.ThreadUtils;
import com.welvirex.travelTest.weight.HtmlTagHandler;

class AnalysisSingleSpannedRunnable implements Runnable {

	final AnalysisSingleFragment fragment;

	final HtmlTagHandler weightView;
	final AnalysisBean.DataBean bean;

	AnalysisSingleSpannedRunnable(AnalysisSingleFragment fragment, HtmlTagHandler weightView, AnalysisBean.DataBean bean) {
		this.fragment = fragment;
		this.weightView = weightView;
		this.bean = bean;
	}

	@Override
	public void run() {
		Spanned subjectText = Html.fromHtml(fragment.contentHtml, fragment.new LocalImageGetter(fragment.mSubjectText), weightView);
		// The source HTML also gets a LocalImageGetter bound to mSubjectText, not to mSourceText;
		// only introHtml uses a NetworkImageGetter.
		Spanned sourceText = Html.fromHtml(bean.getSource(), fragment.new LocalImageGetter(fragment.mSubjectText), weightView);
		Spanned lookSourceText = Html.fromHtml(fragment.introHtml, fragment.new NetworkImageGetter(fragment.mLookSourceText), weightView);
		ThreadUtils.runOnUiThread(new AnalysisSingleSpannedTextRunnable(this, subjectText, sourceText, lookSourceText));
	}
}
