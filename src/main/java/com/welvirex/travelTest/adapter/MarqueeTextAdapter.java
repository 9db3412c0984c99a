/*
 * Builds a single-text marquee row for each String item by inflating a layout and setting the item
 * as its only text.
 */
package com.welvirex.travelTest.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.welvirex.R;

public class MarqueeTextAdapter extends com.gongwen.marqueen.MarqueeFactory<LinearLayout, String> {

    private final LayoutInflater inflater;

    public MarqueeTextAdapter(Context context) {
        super(context);
        inflater = LayoutInflater.from(context);
    }

    @Override
    protected LinearLayout generateMarqueeItemView(String data) {
        LinearLayout notice_view = (LinearLayout) inflater.inflate(R.layout.marquee_item_text_eclispe, null);
        TextView text = (TextView) notice_view.findViewById(R.id.text);
        // Prefixing "" turns a null item into the text "null" instead of throwing.
        text.setText("" + data);
        return notice_view;
    }
}
