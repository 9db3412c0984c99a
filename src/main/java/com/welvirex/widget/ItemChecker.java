package com.welvirex.widget;

/**
 * Tells WheelRecycler which item numbers still belong to the visible range of the wheel.
 */
public interface ItemChecker {

	boolean isValidItem(int index);
}
