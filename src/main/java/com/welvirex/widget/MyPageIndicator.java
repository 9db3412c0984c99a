/*
 * Adds one child View per page to a horizontal, centred LinearLayout and restyles a dot each time
 * a caller selects or unselects its index. The dots are the only children, so a child's index is
 * its page's index. selectPage changes one dot only, so callers must unselect the old page
 * themselves.
 */
package com.welvirex.widget;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.GradientDrawable;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;
import android.widget.LinearLayout;

/**
 * A row of page dots: the selected page's dot is wide and dark, the others small and light.
 * PageGridView sets the number of pages and moves the selection as pages snap.
 */
public class MyPageIndicator extends LinearLayout {
    private static final int SELECTED_COLOR = Color.parseColor("#FF8A3D");
    private static final int NORMAL_COLOR = Color.parseColor("#D8D8D8");
    private final int dotSize;
    private final int dotGap;

    public MyPageIndicator(Context context) {
        this(context, null);
    }

    public MyPageIndicator(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public MyPageIndicator(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        setOrientation(HORIZONTAL);
        setGravity(Gravity.CENTER);
        float density = getResources().getDisplayMetrics().density;
        // Truncated to whole pixels: at density 3 a dot is 18 px and the gap 12 px, split 6 px on
        // each side.
        dotSize = (int) (6 * density);
        dotGap = (int) (4 * density);
    }

    /** One dot per page, the first selected; a single page shows no dots. */
    public void initIndicator(int pageCount) {
        removeAllViews();
        if (pageCount <= 1) {
            return;
        }
        for (int i = 0; i < pageCount; i++) {
            View dot = new View(getContext());
            LayoutParams params = new LayoutParams(dotSize, dotSize);
            params.leftMargin = dotGap / 2;
            params.rightMargin = dotGap / 2;
            addView(dot, params);
            style(dot, i == 0);
        }
    }

    /**
     * An index without a child is ignored, as after initIndicator added no dots for a single page.
     */
    public void selectPage(int index) {
        View dot = getChildAt(index);
        if (dot != null) {
            style(dot, true);
        }
    }

    public void unselectPage(int index) {
        View dot = getChildAt(index);
        if (dot != null) {
            style(dot, false);
        }
    }

    /**
     * A rounded shape with a radius of half the dot's height; the selected dot doubles its width
     * (18 to 36 px at density 3) at the same height, so it becomes a pill.
     */
    private void style(View dot, boolean selected) {
        GradientDrawable shape = new GradientDrawable();
        shape.setColor(selected ? SELECTED_COLOR : NORMAL_COLOR);
        shape.setCornerRadius(dotSize / 2f);
        dot.setBackground(shape);
        // The cast holds because initIndicator added each dot with LinearLayout params;
        // setLayoutParams asks for a new layout so the width change shows.
        LayoutParams params = (LayoutParams) dot.getLayoutParams();
        params.width = selected ? dotSize * 2 : dotSize;
        dot.setLayoutParams(params);
    }
}
