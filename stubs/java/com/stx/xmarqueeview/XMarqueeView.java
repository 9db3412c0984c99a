// Stand-in for XMarqueeView's com.stx.xmarqueeview.XMarqueeView (not served): a ViewFlipper whose pages each hold
// itemCount rows from an XMarqueeViewAdapter, sliding up to the next page every flip interval.
package com.stx.xmarqueeview;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.TranslateAnimation;
import android.widget.LinearLayout;
import android.widget.ViewFlipper;

public class XMarqueeView extends ViewFlipper {
    private XMarqueeViewAdapter adapter;
    private int itemCount = 1;
    private boolean flippingLessCount = true;

    public XMarqueeView(Context context) {
        this(context, null);
    }

    public XMarqueeView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setFlipInterval(3000);
        setInAnimation(slide(1f, 0f));
        setOutAnimation(slide(0f, -1f));
    }

    private static Animation slide(float fromY, float toY) {
        Animation animation = new TranslateAnimation(Animation.RELATIVE_TO_SELF, 0, Animation.RELATIVE_TO_SELF, 0,
                Animation.RELATIVE_TO_SELF, fromY, Animation.RELATIVE_TO_SELF, toY);
        animation.setDuration(500);
        return animation;
    }

    public void setAdapter(XMarqueeViewAdapter adapter) {
        if (adapter == null) throw new RuntimeException("adapter must not be null");
        this.adapter = adapter;
        adapter.attach(this);
        refresh();
    }

    /** Rows shown on one page. */
    public void setItemCount(int itemCount) {
        this.itemCount = Math.max(1, itemCount);
    }

    /** Whether to flip when the data fills no more than one page. */
    public void setFlippingLessCount(boolean flippingLessCount) {
        this.flippingLessCount = flippingLessCount;
    }

    void refresh() {
        stopFlipping();
        removeAllViews();
        if (adapter == null) return;
        int count = adapter.getItemCount();
        int pages = (count + itemCount - 1) / itemCount;
        for (int page = 0; page < pages; page++) {
            LinearLayout pageView = new LinearLayout(getContext());
            pageView.setOrientation(LinearLayout.VERTICAL);
            for (int row = 0; row < itemCount; row++) {
                View rowView = adapter.onCreateView(this);
                pageView.addView(rowView);
                adapter.onBindView(pageView, rowView, page * itemCount + row);
            }
            addView(pageView);
        }
        if (pages > 1 || (flippingLessCount && count > 0)) {
            startFlipping();
        }
    }
}
