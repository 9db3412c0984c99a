/*
 * Shows a toast when a finger lifts and on each move event, then returns false so the touch is not
 * consumed and the view's own handling still runs.
 */
package com.welvirex.travelTest.fragment;

import android.view.MotionEvent;
import android.view.View;

import com.welvirex.utils.ToastUtils;

class AnalysisMultipleTouchListener implements View.OnTouchListener {

	final AnalysisMultipleFragment fragment;

	AnalysisMultipleTouchListener(AnalysisMultipleFragment fragment) {
		this.fragment = fragment;
	}

	@Override
	public boolean onTouch(View view, MotionEvent motionEvent) {
		switch (motionEvent.getAction()) {
			case MotionEvent.ACTION_UP:
				ToastUtils.showToastText("松开");
				break;
			case MotionEvent.ACTION_MOVE:
				// Move events arrive repeatedly during a drag, so a toast is raised for each one.
				ToastUtils.showToastText("移动");
				break;
		}
		return false;
	}
}
