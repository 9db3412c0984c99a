package com.welvirex.view;

import android.content.Context;
import android.graphics.Rect;
import android.util.AttributeSet;
import android.view.ViewTreeObserver;

/**
 * LoadMoreListView for a list that sits inside a ScrollView with other content (a banner above
 * it): it is as tall as all its rows and does not scroll itself, so the next page is asked for
 * when the enclosing page has scrolled the list's bottom edge onto the screen.
 */
public class NoNestLoadMoreListView extends LoadMoreListView {

    private final Rect visible = new Rect();
    private final ViewTreeObserver.OnScrollChangedListener pageScrollListener =
            new ViewTreeObserver.OnScrollChangedListener() {
                @Override
                public void onScrollChanged() {
                    checkBottomVisible();
                }
            };

    public NoNestLoadMoreListView(Context context) {
        super(context);
    }

    public NoNestLoadMoreListView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public NoNestLoadMoreListView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        int expandSpec = MeasureSpec.makeMeasureSpec(Integer.MAX_VALUE >> 2, MeasureSpec.AT_MOST);
        super.onMeasure(widthMeasureSpec, expandSpec);
    }

    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();
        getViewTreeObserver().addOnScrollChangedListener(pageScrollListener);
    }

    @Override
    protected void onDetachedFromWindow() {
        getViewTreeObserver().removeOnScrollChangedListener(pageScrollListener);
        super.onDetachedFromWindow();
    }

    private void checkBottomVisible() {
        if (getAdapter() == null || getAdapter().getCount() <= getHeaderViewsCount() + getFooterViewsCount()) {
            return;
        }
        // the visible part reaches the list's own bottom when the page shows its last row
        if (getLocalVisibleRect(visible) && visible.bottom >= getHeight()) {
            startLoadMore();
        }
    }

    /** The page asked for has arrived (or failed). */
    public void finishLoading() {
        loadComplete();
    }
}
