package com.welvirex.widget;

/**
 * Wheel changed listener interface.
 */
public interface OnWheelChangedListener {

	/**
	 * Called with the previous and the new value whenever the wheel value changes.
	 */
	void onChanged(WheelView wheel, int oldValue, int newValue);
}
