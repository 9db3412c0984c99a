/*
 * Turns the fragment's question and material HTML into styled text, fetching inline images through
 * a RichImageGetter for each target view, then hands both results to MaterialTextUpdater on the UI
 * thread. Html.fromHtml calls the image getter while it parses, so image loading happens on
 * whichever thread runs this.
 */
package com.welvirex.travelTest.fragment;

import android.text.Html;
import android.text.Spanned;

import com.welvirex.travelTest.utils.ThreadUtils;
import com.welvirex.travelTest.weight.HtmlTagHandler;

/**
 * 处理材料与题干的文字显示
 */
class MaterialTextRunnable implements Runnable {
    final MaterialScienceFragment fragment;
    final HtmlTagHandler tagHandler;

    MaterialTextRunnable(MaterialScienceFragment fragment, HtmlTagHandler tagHandler) {
        this.fragment = fragment;
        this.tagHandler = tagHandler;
    }

    @Override
    public void run() {
        Spanned subjectSpanned = Html.fromHtml(fragment.contentHtml, fragment.new RichImageGetter(fragment.mSubjectText), tagHandler);
        Spanned materialSpanned = Html.fromHtml(fragment.materialHtml, fragment.new RichImageGetter(fragment.mMaterialContent), tagHandler);
        ThreadUtils.runOnUiThread(new MaterialTextUpdater(this, subjectSpanned, materialSpanned));
    }
}
