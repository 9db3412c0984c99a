/*
 * Passes its arguments unchanged to the support library's LinearLayoutManager and adds no
 * behaviour of its own.
 */
package com.welvirex.travelTest.shenlun.utils;

import android.content.Context;
import android.support.v7.widget.LinearLayoutManager;

/**
 * The vertical/horizontal list layout of the paper lists.
 */
public class MyLinearLayoutManager extends LinearLayoutManager {

    public MyLinearLayoutManager(Context context) {
        super(context);
    }

    /**
     * orientation takes LinearLayoutManager's VERTICAL or HORIZONTAL; reverseLayout lays items out
     * starting from the end.
     */
    public MyLinearLayoutManager(Context context, int orientation, boolean reverseLayout) {
        super(context, orientation, reverseLayout);
    }
}
