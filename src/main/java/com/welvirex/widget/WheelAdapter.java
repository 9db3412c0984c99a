/*
 * Supplies a wheel's item count, item text and maximum length.
 */
package com.welvirex.widget;

/**
 * Wheel adapter interface
 */
public interface WheelAdapter {
	
	int getItemsCount();

	String getItemText(int index);
	
	int getMaximumLength();
}
