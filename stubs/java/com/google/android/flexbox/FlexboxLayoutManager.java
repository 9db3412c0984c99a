// Stand-in for flexbox 1.x com.google.android.flexbox.FlexboxLayoutManager (not served): a support RecyclerView
// LayoutManager that lays the items out left to right in rows, wrapping to a new row when one is full (ROW direction;
// with NOWRAP everything stays on one row), spreading each row by JustifyContent, and scrolling vertically.
package com.google.android.flexbox;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;

import java.util.ArrayList;
import java.util.List;

public class FlexboxLayoutManager extends RecyclerView.LayoutManager {
    private int flexDirection;
    private int flexWrap;
    private int justifyContent = JustifyContent.FLEX_START;
    private int scrollOffset;
    private int contentHeight;

    public FlexboxLayoutManager(Context context) {
        this(context, FlexDirection.ROW, FlexWrap.WRAP);
    }

    public FlexboxLayoutManager(Context context, int flexDirection) {
        this(context, flexDirection, FlexWrap.WRAP);
    }

    public FlexboxLayoutManager(Context context, int flexDirection, int flexWrap) {
        this.flexDirection = flexDirection;
        this.flexWrap = flexWrap;
    }

    public void setFlexDirection(int flexDirection) {
        this.flexDirection = flexDirection;
        requestLayout();
    }

    public void setFlexWrap(int flexWrap) {
        this.flexWrap = flexWrap;
        requestLayout();
    }

    public void setJustifyContent(int justifyContent) {
        this.justifyContent = justifyContent;
        requestLayout();
    }

    public int getJustifyContent() {
        return justifyContent;
    }

    @Override
    public RecyclerView.LayoutParams generateDefaultLayoutParams() {
        return new RecyclerView.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
    }

    @Override
    public boolean isAutoMeasureEnabled() {
        return true;
    }

    @Override
    public void onLayoutChildren(RecyclerView.Recycler recycler, RecyclerView.State state) {
        detachAndScrapAttachedViews(recycler);
        int itemCount = state.getItemCount();
        if (itemCount == 0) {
            contentHeight = 0;
            scrollOffset = 0;
            return;
        }
        int left = getPaddingLeft();
        int available = getWidth() - getPaddingLeft() - getPaddingRight();
        int top = getPaddingTop();
        List<View> row = new ArrayList<>();
        int rowWidth = 0;
        // Every item is fetched, measured and laid out at once, whether on screen or not, and
        // flexDirection is never read, so every direction is laid out as ROW; the library's
        // FlexboxLayoutManager recycles off-screen items and honours the column and reverse
        // directions.
        for (int i = 0; i < itemCount; i++) {
            View view = recycler.getViewForPosition(i);
            addView(view);
            measureChildWithMargins(view, 0, 0);
            int width = decoratedWidthWithMargins(view);
            if (flexWrap != FlexWrap.NOWRAP && !row.isEmpty() && rowWidth + width > available) {
                top += layoutRow(row, rowWidth, available, left, top);
                row.clear();
                rowWidth = 0;
            }
            row.add(view);
            rowWidth += width;
        }
        top += layoutRow(row, rowWidth, available, left, top);
        contentHeight = top + getPaddingBottom();
        int maxOffset = Math.max(0, contentHeight - getHeight());
        scrollOffset = Math.min(scrollOffset, maxOffset);
        offsetChildrenVertical(-scrollOffset);
    }

    private int decoratedWidthWithMargins(View view) {
        RecyclerView.LayoutParams lp = (RecyclerView.LayoutParams) view.getLayoutParams();
        return getDecoratedMeasuredWidth(view) + lp.leftMargin + lp.rightMargin;
    }

    /** Places one row and returns its height. */
    private int layoutRow(List<View> row, int rowWidth, int available, int left, int top) {
        int free = Math.max(0, available - rowWidth);
        float x = left;
        float gap = 0;
        int n = row.size();
        if (justifyContent == JustifyContent.FLEX_END) {
            x += free;
        } else if (justifyContent == JustifyContent.CENTER) {
            x += free / 2f;
        } else if (justifyContent == JustifyContent.SPACE_BETWEEN && n > 1) {
            gap = free / (float) (n - 1);
        } else if (justifyContent == JustifyContent.SPACE_AROUND) {
            gap = free / (float) n;
            x += gap / 2f;
        }
        int rowHeight = 0;
        for (View view : row) {
            RecyclerView.LayoutParams lp = (RecyclerView.LayoutParams) view.getLayoutParams();
            int width = getDecoratedMeasuredWidth(view);
            int height = getDecoratedMeasuredHeight(view);
            int l = (int) x + lp.leftMargin;
            int t = top + lp.topMargin;
            layoutDecorated(view, l, t, l + width, t + height);
            x += width + lp.leftMargin + lp.rightMargin + gap;
            rowHeight = Math.max(rowHeight, height + lp.topMargin + lp.bottomMargin);
        }
        return rowHeight;
    }

    @Override
    public boolean canScrollVertically() {
        // Always true here; in the library, column directions scroll horizontally instead.
        return true;
    }

    @Override
    public int scrollVerticallyBy(int dy, RecyclerView.Recycler recycler, RecyclerView.State state) {
        int maxOffset = Math.max(0, contentHeight - getHeight());
        int target = Math.max(0, Math.min(maxOffset, scrollOffset + dy));
        int consumed = target - scrollOffset;
        scrollOffset = target;
        offsetChildrenVertical(-consumed);
        return consumed;
    }
}
