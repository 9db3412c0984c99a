/*
 * Parses the fragment's four HTML strings into Spanned text: material, question stem, source and
 * analysis. Each parse gets an image getter bound to the view it will fill, and all four share one
 * tag handler. The four results are then passed together to TravelTestSpannedTextRunnable through
 * ThreadUtils.runOnUiThread, so the views are only updated on the main thread.
 */
package com.welvirex.travelTest.fragment;

import android.text.Html;
import android.text.Spanned;

import com.welvirex.travelTest.utils.ThreadUtils;
import com.welvirex.travelTest.weight.HtmlTagHandler;

class AnalysisHtmlRunnable implements Runnable {

    final AnalysisMultipleFragment fragment;
    /**
     * All four Html.fromHtml calls in run share this handler, so custom tags are treated the same
     * way in every text.
     */
    final HtmlTagHandler htmlTagHandler;

    AnalysisHtmlRunnable(AnalysisMultipleFragment fragment, HtmlTagHandler htmlTagHandler) {
        this.fragment = fragment;
        this.htmlTagHandler = htmlTagHandler;
    }

    /**
     * A null source is parsed as empty text. The analysis text uses
     * FormulaImageGetter, while the other three use ImageGetter.
     */
    @Override
    public void run() {
        //材料
        Spanned materailSpanned = Html.fromHtml(fragment.materialHtml, fragment.new ImageGetter(fragment.mMaterialContent), htmlTagHandler);
        //题干
        Spanned subjectSpanned = Html.fromHtml(fragment.contentHtml, fragment.new ImageGetter(fragment.mSubjectText), htmlTagHandler);
        //来源
        Spanned sourceSpanned = Html.fromHtml(fragment.dataBean.getSource() == null ? "" : fragment.dataBean.getSource() + "", fragment.new ImageGetter(fragment.mSourceText), htmlTagHandler);
        //解析
        Spanned introSpanned = Html.fromHtml(fragment.introHtml, fragment.new FormulaImageGetter(fragment.mLookSourceText), htmlTagHandler);
        //发送到主线程
        ThreadUtils.runOnUiThread(new TravelTestSpannedTextRunnable(this, materailSpanned, subjectSpanned, sourceSpanned, introSpanned));
    }
}
