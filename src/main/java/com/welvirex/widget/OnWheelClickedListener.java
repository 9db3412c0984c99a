package com.welvirex.widget;

/**
 * Wheel clicked listener interface.
 */
public interface OnWheelClickedListener {

	/**
	 * itemIndex is the index of the wheel item that was clicked.
	 */
	void onClicked(WheelView wheel, int itemIndex);
}
