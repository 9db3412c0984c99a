package com.welvirex.widget;

import android.view.View;
import android.widget.LinearLayout;

import java.util.LinkedList;
import java.util.List;

/**
 * Recycle stores wheel items to reuse
 */
public class WheelRecycler {
	// Cached items
	private List<View> cachedItems;
	
	// Cached empty items
	private List<View> emptyItems;
		
	// Wheel view
	private WheelView wheel;

	/**
	 * Constructor
	 * @param wheel the wheel view
	 */
	public WheelRecycler(WheelView wheel) {
		this.wheel = wheel;
	}
	
	/**
	 * Recycles items from specified layout.
	 * There are saved only items not included to specified range.
	 * All the cached items are removed from original layout.
	 * 
	 * @param layout the layout containing items to be cached
	 * @param firstItem the number of first item in layout
	 * @param checker the interface allows to check-out if item is need to be cached
	 * @return the number of first item associated with original layout
	 */
	public int recycleItems(LinearLayout layout, int firstItem, ItemChecker checker) {
		// index follows the item number while i advances only past kept views, because removing a
		// child shifts the rest left.
		int index = firstItem;
		for (int i = 0; i < layout.getChildCount();) {
			if (!checker.isValidItem(index)) {
				cacheView(layout.getChildAt(i), index);
				layout.removeViewAt(i);
				// Only removals at the front move the returned first item. With first 5, items 5
				// and 6 invalid and 7 valid, it returns 7.
				if (i == 0) { // first item
					firstItem++;
				}
			} else {
				i++; // go to next item
			}
			index++;
		}
		return firstItem;
	}
	
	/**
	 * Gets cached view
	 * @return the cached view or null
	 */
	public View getCachedItem() {
		return pollFirst(cachedItems);
	}
	
	/**
	 * Gets empty view if exists
	 * @return a view or null
	 */
	public View getEmptyItem() {
		return pollFirst(emptyItems);
	}
	
	/**
	 * Clears all views
	 */
	public void clearAll() {
		if (cachedItems != null) {
			cachedItems.clear();
		}
		if (emptyItems != null) {
			emptyItems.clear();
		}
	}
	
	/**
	 * Adds view to specified cache. Creates a cache list if it is null.
	 * @param view the view to be cached
	 * @param cache the cache list
	 * @return the cache list
	 */
	private List<View> addToList(View view, List<View> cache) {
		// Lists are created on first add, so both caches may be null until then.
		if (cache == null) {
			cache = new LinkedList<View>();
		}
		cache.add(view);
		return cache;
	}
	
	/**
	 * Adds view to cache.
	 * 
	 * @param view the view to add
 	 * @param firstItem the index of the item
	 */
	private void cacheView(View view, int firstItem) {
		int size = wheel.getViewAdapter().getItemsCount();
		// Positions out of range go to the empty cache unless the wheel is cyclic, where they are
		// cached as real items.
		if (firstItem < 0 || firstItem >= size) {
			if (wheel.isCyclic()) {
				// Requires size > 0. Example: with size 5, -7 becomes -2 and then 3.
				while (firstItem < 0) {
					firstItem = size + firstItem;
				}
				
				firstItem %= size;
				cachedItems = addToList(view, cachedItems);
			} else {
				emptyItems = addToList(view, emptyItems);
			}
		} else {
			cachedItems = addToList(view, cachedItems);
		}
	}
	
	/**
	 * Extracts first item from list
	 * @param list the list to be extracted first item
	 * @return first item of null if list is empty
	 */
	private View pollFirst(List<View> list) {
		// A null or empty list returns null, and the caller must create a new view.
		if (list != null && list.size() > 0) {
			View view = list.get(0);
			list.remove(0);
			return view;
		}
		return null;
	}
}
