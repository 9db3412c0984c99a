package com.welvirex.view;

import android.content.Context;
import android.graphics.Color;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.widget.AbsListView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

/**
 * A ListView that asks for the next page when the user scrolls to its last row: it shows a
 * "加载中..." footer and calls OnLoadMoreListener.onLoadMore once, until the caller reports the
 * page done with loadComplete (also named onLoadComplete and stopLoadMore by callers).
 */
public class LoadMoreListView extends ListView implements AbsListView.OnScrollListener {

    public interface OnLoadMoreListener {
        void onLoadMore();
    }

    private OnLoadMoreListener onLoadMoreListener;
    private boolean isLoading;
    private final LinearLayout footer;
    private final TextView footerText;
    private int lastVisibleItem;
    private int totalItemCount;

    public LoadMoreListView(Context context) {
        this(context, null);
    }

    public LoadMoreListView(Context context, AttributeSet attrs) {
        this(context, attrs, android.R.attr.listViewStyle);
    }

    public LoadMoreListView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        footer = new LinearLayout(context);
        footer.setGravity(Gravity.CENTER);
        footerText = new TextView(context);
        int padding = (int) (12 * getResources().getDisplayMetrics().density);
        footerText.setPadding(0, padding, 0, padding);
        footerText.setTextSize(TypedValue.COMPLEX_UNIT_SP, 13);
        footerText.setTextColor(Color.parseColor("#999999"));
        footerText.setText("加载中...");
        footerText.setVisibility(View.GONE);
        footer.addView(footerText);
        addFooterView(footer, null, false);
        super.setOnScrollListener(this);
    }

    public void setOnLoadMoreListener(OnLoadMoreListener listener) {
        this.onLoadMoreListener = listener;
    }

    public boolean isLoading() {
        return isLoading;
    }

    /** The page asked for has arrived (or failed): hide the footer and allow the next request. */
    public void loadComplete() {
        isLoading = false;
        footerText.setVisibility(View.GONE);
    }

    public void onLoadComplete() {
        loadComplete();
    }

    public void stopLoadMore() {
        loadComplete();
    }

    /** Starts a load when the list's end is reached, unless one is already running. */
    protected void startLoadMore() {
        if (isLoading || onLoadMoreListener == null) {
            return;
        }
        isLoading = true;
        footerText.setVisibility(View.VISIBLE);
        onLoadMoreListener.onLoadMore();
    }

    @Override
    public void onScrollStateChanged(AbsListView view, int scrollState) {
        // totalItemCount includes the footer, so the last data row is totalItemCount - 2
        if (scrollState == SCROLL_STATE_IDLE && totalItemCount > getHeaderViewsCount() + getFooterViewsCount()
                && lastVisibleItem >= totalItemCount - 2) {
            startLoadMore();
        }
    }

    @Override
    public void onScroll(AbsListView view, int firstVisibleItem, int visibleItemCount, int totalItemCount) {
        this.lastVisibleItem = firstVisibleItem + visibleItemCount - 1;
        this.totalItemCount = totalItemCount;
    }
}
