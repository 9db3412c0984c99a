package com.welvirex.travelTest.weight;

import android.content.Context;
import android.text.Editable;
import android.text.Html;
import android.text.Spannable;
import android.text.style.AlignmentSpan;
import android.text.style.TypefaceSpan;
import android.text.Layout;

import org.xml.sax.XMLReader;

import java.util.ArrayDeque;
import java.util.Deque;

/**
 * Handles the tags of question and analysis HTML that Html.fromHtml leaves out: tables become
 * rows on their own lines with cells apart, hr a line break, center centred text, code and pre
 * monospace. Other unknown tags (svg, math, ...) are dropped with their
 * markup, keeping their text. One instance may serve several fromHtml calls in turn, not at once.
 */
public class HtmlTagHandler implements Html.TagHandler {
    /** Kept for callers that build one per screen; the spans need no resources. */
    private final Context context;
    private final Deque<Integer> starts = new ArrayDeque<>();
    private boolean firstCellInRow;

    public HtmlTagHandler(Context context) {
        this.context = context;
    }

    @Override
    public void handleTag(boolean opening, String tag, Editable output, XMLReader xmlReader) {
        String name = tag.toLowerCase();
        switch (name) {
            case "table":
            case "tr":
                if (opening) {
                    firstCellInRow = true;
                    ensureNewLine(output);
                } else {
                    ensureNewLine(output);
                }
                break;
            case "td":
            case "th":
                if (opening) {
                    if (!firstCellInRow) {
                        output.append("  ");
                    }
                    firstCellInRow = false;
                }
                break;
            case "hr":
                ensureNewLine(output);
                break;
            case "center":
                if (opening) {
                    ensureNewLine(output);
                    starts.push(output.length());
                } else if (!starts.isEmpty()) {
                    int start = starts.pop();
                    ensureNewLine(output);
                    setSpan(output, new AlignmentSpan.Standard(Layout.Alignment.ALIGN_CENTER), start);
                }
                break;
            case "code":
            case "pre":
                if (opening) {
                    starts.push(output.length());
                } else if (!starts.isEmpty()) {
                    setSpan(output, new TypefaceSpan("monospace"), starts.pop());
                }
                break;
            default:
                break;
        }
    }

    private void ensureNewLine(Editable output) {
        if (output.length() > 0 && output.charAt(output.length() - 1) != '\n') {
            output.append('\n');
        }
    }

    private void setSpan(Editable output, Object span, int start) {
        int end = output.length();
        if (end > start) {
            output.setSpan(span, start, end, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        }
    }
}
