package com.welvirex.view;

import android.content.Context;
import android.util.AttributeSet;

/**
 * The two course lists of "my classes" (bought / not yet), each as tall as its rows like
 * MyListView, so one page scrolls both.
 */
public class MuluTwoListView extends MyListView {

    public MuluTwoListView(Context context) {
        super(context);
    }

    public MuluTwoListView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public MuluTwoListView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }
}
