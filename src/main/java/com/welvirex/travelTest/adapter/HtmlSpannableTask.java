/*
 * Turns an HTML string into a Spanned in run(), using the adapter's svgImageGetter for images and
 * the given tag handler. The result is then handed to ThreadUtils.runOnUiThread wrapped in a
 * SpannedTextSetter.
 */
package com.welvirex.travelTest.adapter;

import android.text.Html;
import android.text.Spanned;
import android.widget.TextView;

import com.welvirex.travelTest.utils.ThreadUtils;
import com.welvirex.travelTest.weight.HtmlTagHandler;

/***
 * HTML加解析任务线程管理
 */
class HtmlSpannableTask implements Runnable {
    final AnswerRecyclerViewAdapter adapter;
    final String html;
    final HtmlTagHandler tagHandler;
    final TextView textView;

    HtmlSpannableTask(AnswerRecyclerViewAdapter adapter, String html,
                      HtmlTagHandler tagHandler, TextView textView) {
        this.adapter = adapter;
        this.html = html;
        this.tagHandler = tagHandler;
        this.textView = textView;
    }

    @Override
    public void run() {
        Spanned sp = Html.fromHtml(html, adapter.svgImageGetter, tagHandler);
        // The view is only updated through the UI-thread post, never from the thread running this
        // task.
        ThreadUtils.runOnUiThread(new SpannedTextSetter(this,sp));
    }
}
