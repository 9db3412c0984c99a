/*
 * Snaps a paged RecyclerView grid to whole pages. onScrolled keeps a running horizontal offset in
 * the grid; when scrolling goes idle, the offset is rounded to the nearest page, the indicator and
 * page listeners are told, and the list smooth-scrolls the remainder.
 */
package com.welvirex.widget;

import android.support.v7.widget.RecyclerView;

class PageGridScrollListener extends RecyclerView.OnScrollListener {
    final PageGridView grid;

    PageGridScrollListener(PageGridView gridView) {
        this.grid = gridView;
    }

    @Override
    public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
        super.onScrollStateChanged(recyclerView, newState);
        if (newState == 0) {
            // snap to the nearest page once scrolling stops
            if (!this.grid.isPageSnapped) {
                // Rounds to the nearest page: width 1000 and scrolledX 2600 give 2 with remainder
                // 600 > 500, so page 3, target 3000 and a further scroll of 400; exactly half
                // rounds down.
                int offset = this.grid.scrolledX / recyclerView.getWidth();
                if (this.grid.scrolledX % recyclerView.getWidth() > recyclerView.getWidth() / 2) {
                    offset++;
                }
                this.grid.targetScrollX = recyclerView.getWidth() * offset;
                this.grid.isPageSnapped = true;
                this.grid.currentPage = offset;
                if (this.grid.pageIndicator != null) {
                    this.grid.pageIndicator.unselectPage(this.grid.lastPage);
                    this.grid.pageIndicator.selectPage(this.grid.currentPage);
                }
                if (this.grid.pageChangeListeners != null) {
                    for (PageGridView.OnPageChangeListener listener : this.grid.pageChangeListeners) {
                        listener.onPageChanged(this.grid.currentPage);
                    }
                }
                recyclerView.smoothScrollBy(this.grid.targetScrollX - this.grid.scrolledX, 0);
                return;
            }
            return;
        } else if (newState == 2) {
            // State 2 is RecyclerView settling: clears the snapped flag and keeps the page being
            // left so the indicator can unselect it.
            this.grid.isPageSnapped = false;
            this.grid.lastPage = this.grid.currentPage;
        }
    }

    @Override
    public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
        super.onScrolled(recyclerView, dx, dy);
        this.grid.scrolledX += dx;
    }
}
