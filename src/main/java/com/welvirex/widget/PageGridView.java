package com.welvirex.widget;

import android.content.Context;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.util.AttributeSet;

import java.util.ArrayList;
import java.util.List;

/**
 * A horizontally paged grid: mRows rows by mColums columns per page, read left to right and top
 * to bottom within a page. PagingAdapter pads the last page with empty items and orders the items
 * for the horizontal grid; PageGridScrollListener snaps to whole pages and moves the indicator.
 */
public class PageGridView extends RecyclerView {

    public interface OnPageChangeListener {
        void onPageChanged(int page);
    }

    /** Told when a page is snapped to; the adapter may implement it. */
    public interface OnPageSelectedListener {
        void onPageSelected(PageGridView view, int index);
    }

    /**
     * Items of a page grid. getItems must return the list the adapter binds from: it is padded
     * and reordered in place when the adapter is set.
     */
    public static abstract class PagingAdapter<VH extends ViewHolder> extends Adapter<VH> {

        public abstract List getItems();

        /** The filler for the unused cells of the last page. */
        public abstract Object createEmptyItem();

        private int rows = 1;
        private int columns = 1;

        /** Replaces the items with data, then pads and orders them for the grid. */
        @SuppressWarnings("unchecked")
        public void setData(List data) {
            List copy = new ArrayList(data);
            List items = getItems();
            items.clear();
            items.addAll(copy);
            arrange(rows, columns);
            notifyDataSetChanged();
        }

        /**
         * Pads the list to whole pages and reorders it so that a horizontal grid of `rows` spans,
         * which fills column by column, shows each page row by row.
         */
        @SuppressWarnings("unchecked")
        void arrange(int rows, int columns) {
            this.rows = Math.max(1, rows);
            this.columns = Math.max(1, columns);
            List items = getItems();
            int pageSize = this.rows * this.columns;
            int pages = (items.size() + pageSize - 1) / pageSize;
            List source = new ArrayList(items);
            while (source.size() < pages * pageSize) {
                source.add(createEmptyItem());
            }
            List ordered = new ArrayList(source.size());
            for (int page = 0; page < pages; page++) {
                for (int column = 0; column < this.columns; column++) {
                    for (int row = 0; row < this.rows; row++) {
                        ordered.add(source.get(page * pageSize + row * this.columns + column));
                    }
                }
            }
            items.clear();
            items.addAll(ordered);
        }

        int getPageCount() {
            int pageSize = rows * columns;
            return (getItems().size() + pageSize - 1) / pageSize;
        }
    }

    private int mRows = 1;
    private int mColums = 1;

    // paging state, kept up by PageGridScrollListener
    boolean isPageSnapped = true;
    int scrolledX;
    int targetScrollX;
    int currentPage;
    int lastPage;
    MyPageIndicator pageIndicator;
    List<OnPageChangeListener> pageChangeListeners = new ArrayList<>();

    public PageGridView(Context context) {
        this(context, null);
    }

    public PageGridView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public PageGridView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        setOverScrollMode(OVER_SCROLL_NEVER);
        addOnScrollListener(new PageGridScrollListener(this));
        pageChangeListeners.add(new OnPageChangeListener() {
            @Override
            public void onPageChanged(int page) {
                if (getAdapter() instanceof OnPageSelectedListener) {
                    ((OnPageSelectedListener) getAdapter()).onPageSelected(PageGridView.this, page);
                }
            }
        });
    }

    public void setmRows(int rows) {
        this.mRows = Math.max(1, rows);
    }

    public void setmColums(int colums) {
        this.mColums = Math.max(1, colums);
    }

    /** Back to the first page, before a new adapter is set. */
    public void reset() {
        scrollToPosition(0);
        scrolledX = 0;
        targetScrollX = 0;
        currentPage = 0;
        lastPage = 0;
        isPageSnapped = true;
    }

    @Override
    public void setAdapter(Adapter adapter) {
        if (adapter instanceof PagingAdapter) {
            ((PagingAdapter) adapter).arrange(mRows, mColums);
        }
        setLayoutManager(new GridLayoutManager(getContext(), mRows, GridLayoutManager.HORIZONTAL, false));
        super.setAdapter(adapter);
        if (pageIndicator != null) {
            initIndicator();
        }
    }

    public void setPageIndicator(MyPageIndicator indicator) {
        this.pageIndicator = indicator;
        initIndicator();
    }

    private void initIndicator() {
        if (pageIndicator == null) {
            return;
        }
        int pages = getAdapter() instanceof PagingAdapter ? ((PagingAdapter) getAdapter()).getPageCount() : 1;
        pageIndicator.initIndicator(pages);
        if (currentPage > 0) {
            pageIndicator.unselectPage(0);
            pageIndicator.selectPage(currentPage);
        }
    }
}
