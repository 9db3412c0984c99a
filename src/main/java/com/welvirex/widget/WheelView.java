/*
 * Keeps the selected index plus a pixel offset. Touch events go to a WheelScroller built with a
 * listener bound to this view, and doScroll turns each whole item height of offset into a change
 * of currentItem, keeping the remainder. onDraw paints the rows around currentItem from these two
 * values. Change listeners fire from setCurrentItem; scroll listeners fire from the
 * notifyScrolling methods.
 */
package com.welvirex.widget;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.MotionEvent;
import android.view.View;

import java.util.LinkedList;
import java.util.List;

/**
 * 滚轮选择控件：显示 WheelAdapter 的文字，上下拖动或甩动切换当前项。
 * The items around the current one are drawn one item height apart, shifted by scrollingOffset
 * while the wheel moves.
 */
public class WheelView extends View {
	private static final int DEFAULT_VISIBLE_ITEMS = 5;
	private static final int TEXT_SIZE_SP = 18;

	private WheelAdapter viewAdapter;
	private int currentItem;
	/**
	 * Fixed at 5, so an item's height is a fifth of the view's height.
	 */
	private final int visibleItems = DEFAULT_VISIBLE_ITEMS;
	private boolean isCyclic;

	WheelScroller scroller;
	boolean isScrollingPerformed;
	/**
	 * Pixels the wheel is displaced from currentItem's rest position; a positive value moves the
	 * drawn text down and, in doScroll, moves toward earlier items.
	 */
	int scrollingOffset;

	private WheelRecycler recycler = new WheelRecycler(this);
	private Paint textPaint;
	private Paint currentPaint;

	private List<OnWheelChangedListener> changingListeners = new LinkedList<OnWheelChangedListener>();
	private List<OnWheelScrollListener> scrollingListeners = new LinkedList<OnWheelScrollListener>();

	public WheelView(Context context) {
		super(context);
		initData(context);
	}

	public WheelView(Context context, AttributeSet attrs) {
		super(context, attrs);
		initData(context);
	}

	public WheelView(Context context, AttributeSet attrs, int defStyle) {
		super(context, attrs, defStyle);
		initData(context);
	}

	private void initData(Context context) {
		scroller = new WheelScroller(getContext(), new WheelScrollListenerImpl(this));
		float textSize = TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_SP, TEXT_SIZE_SP,
				context.getResources().getDisplayMetrics());
		textPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
		textPaint.setTextAlign(Paint.Align.CENTER);
		textPaint.setTextSize(textSize);
		textPaint.setColor(Color.parseColor("#999999"));
		currentPaint = new Paint(textPaint);
		currentPaint.setColor(Color.BLACK);
	}

	public WheelAdapter getViewAdapter() {
		return viewAdapter;
	}

	public void setViewAdapter(WheelAdapter viewAdapter) {
		this.viewAdapter = viewAdapter;
		invalidateWheel(true);
	}

	public boolean isCyclic() {
		return isCyclic;
	}

	public void setCyclic(boolean isCyclic) {
		this.isCyclic = isCyclic;
		invalidateWheel(false);
	}

	public int getCurrentItem() {
		return currentItem;
	}

	/**
	 * Out-of-range indexes wrap on a cyclic wheel and are ignored otherwise.
	 */
	public void setCurrentItem(int index) {
		if (viewAdapter == null || viewAdapter.getItemsCount() == 0) {
			return;
		}
		int itemCount = viewAdapter.getItemsCount();
		if (index < 0 || index >= itemCount) {
			if (isCyclic) {
				// Adds itemCount until the index is non-negative, then wraps a large one: with 5
				// items, -7 becomes 3 and 12 becomes 2.
				while (index < 0) {
					index += itemCount;
				}
				index %= itemCount;
			} else {
				return;
			}
		}
		// Listeners get the old and new index, and only on a real change.
		if (index != currentItem) {
			int old = currentItem;
			currentItem = index;
			for (OnWheelChangedListener listener : changingListeners) {
				listener.onChanged(this, old, currentItem);
			}
			invalidate();
		}
	}

	public void addChangingListener(OnWheelChangedListener listener) {
		changingListeners.add(listener);
	}

	public void addScrollingListener(OnWheelScrollListener listener) {
		scrollingListeners.add(listener);
	}

	void notifyScrollingStarted() {
		for (OnWheelScrollListener listener : scrollingListeners) {
			listener.onScrollingStarted(this);
		}
	}

	void notifyScrollingFinished() {
		for (OnWheelScrollListener listener : scrollingListeners) {
			listener.onScrollingFinished(this);
		}
	}

	/**
	 * Redraws the wheel; with clearCaches the cached item views and the scroll offset are dropped
	 * too (the adapter's data changed).
	 */
	public void invalidateWheel(boolean clearCaches) {
		if (clearCaches) {
			recycler.clearAll();
			scrollingOffset = 0;
		}
		invalidate();
	}

	private int getItemHeight() {
		int height = getHeight() / visibleItems;
		// Before layout the height is 0, so two text line heights stand in, which gives onMeasure
		// a size.
		if (height <= 0) {
			Paint.FontMetrics metrics = textPaint.getFontMetrics();
			height = (int) ((metrics.bottom - metrics.top) * 2);
		}
		return height;
	}

	/**
	 * Moves the wheel by delta pixels; every whole item height passed changes the current item.
	 */
	void doScroll(int delta) {
		scrollingOffset += delta;
		if (viewAdapter == null || viewAdapter.getItemsCount() == 0) {
			return;
		}
		int itemHeight = getItemHeight();
		// Integer division truncates toward zero: with itemHeight 100, an offset of 250 gives
		// count 2 (two items back, 50 kept) and -130 gives -1 (one forward, -30 kept).
		int count = scrollingOffset / itemHeight;
		int pos = currentItem - count;
		int itemCount = viewAdapter.getItemsCount();
		if (isCyclic) {
			while (pos < 0) {
				pos += itemCount;
			}
			pos %= itemCount;
		} else if (pos < 0) {
			// Past the first or last item the rest stays in the offset; justify pulls it back.
			count = currentItem;
			pos = 0;
		} else if (pos >= itemCount) {
			count = currentItem - itemCount + 1;
			pos = itemCount - 1;
		}
		// Saved first because listeners run inside setCurrentItem and may zero the offset through
		// invalidateWheel(true).
		int offset = scrollingOffset;
		if (pos != currentItem) {
			setCurrentItem(pos);
		} else {
			invalidate();
		}
		scrollingOffset = offset - count * itemHeight;
	}

	@Override
	protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
		int width = MeasureSpec.getSize(widthMeasureSpec);
		// Asks for five item heights; an exact or at-most spec from the parent takes precedence.
		int height = getDefaultSize(getItemHeight() * visibleItems, heightMeasureSpec);
		setMeasuredDimension(width, height);
	}

	@Override
	protected void onDraw(Canvas canvas) {
		super.onDraw(canvas);
		if (viewAdapter == null || viewAdapter.getItemsCount() == 0) {
			return;
		}
		int itemCount = viewAdapter.getItemsCount();
		int itemHeight = getItemHeight();
		Paint.FontMetrics metrics = textPaint.getFontMetrics();
		// Subtracting the mean of the font's top and bottom centres the text on the middle row.
		float baseline = getHeight() / 2f - (metrics.top + metrics.bottom) / 2f + scrollingOffset;
		// With half at 3, seven rows are drawn, one past each edge of the five visible, so rows
		// sliding in during a scroll already show.
		int half = visibleItems / 2 + 1;
		for (int i = -half; i <= half; i++) {
			int index = currentItem + i;
			if (isCyclic) {
				while (index < 0) {
					index += itemCount;
				}
				index %= itemCount;
			} else if (index < 0 || index >= itemCount) {
				continue;
			}
			String text = viewAdapter.getItemText(index);
			if (text != null) {
				canvas.drawText(text, getWidth() / 2f, baseline + i * itemHeight, i == 0 ? currentPaint : textPaint);
			}
		}
	}

	@Override
	public boolean onTouchEvent(MotionEvent event) {
		// A disabled wheel, or one without an adapter, swallows touches without moving.
		if (!isEnabled() || viewAdapter == null) {
			return true;
		}
		if (event.getAction() == MotionEvent.ACTION_DOWN && getParent() != null) {
			// Keeps a scrolling parent from taking over the vertical drag.
			getParent().requestDisallowInterceptTouchEvent(true);
		}
		return scroller.onTouchEvent(event);
	}
}
