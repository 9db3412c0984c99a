/*
 * Turns touch drags, flings and programmatic scrolls into distance callbacks on a ScrollListener.
 * Drags report pixel deltas straight from onTouchEvent, while flings and startScroll run an
 * android Scroller stepped by ScrollHandler, which reposts message 0 until done and then calls
 * justify. justify sends message 1 for the settle animation, whose end calls onScrollEnded.
 * isScrolling makes onStart and onFinished fire once per scrolling session, and a touch down stops
 * the Scroller and drops pending messages.
 */
package com.welvirex.widget;

import android.content.Context;
import android.os.Handler;
import android.view.GestureDetector;
import android.view.MotionEvent;
import android.view.animation.Interpolator;
import android.widget.Scroller;

/**
 * Scrolling class
 */
public class WheelScroller {
	public static final int MESSAGE_JUSTIFY = 1;
	private static final int DEFAULT_DURATION = 400;
	int scrollOffset;
	private final int scrollMessage = 0;
	private final int justifyMessage = 1;
	private Context context;
	private GestureDetector gestureDetector;
	private GestureDetector.SimpleOnGestureListener gestureListener = new WheelGestureListener(this);
	Scroller scroller;
	private float lastTouchY;
	private boolean isScrolling;
	ScrollListener listener;
	Handler handler;
	public interface ScrollListener {
		void onStart();
		void onScroll(int distance);
		void onFinished();
		void onJustify();
	}

	public WheelScroller(Context context, ScrollListener listener) {
		handler = new ScrollHandler(this);
		gestureDetector = new GestureDetector(context, gestureListener);
		gestureDetector.setIsLongpressEnabled(false);
		scroller = new Scroller(context);
		this.listener = listener;
		this.context = context;
	}

	/**
	 * ScrollHandler and the gesture listener read the scroller field each time, so they pick up
	 * the replacement.
	 */
	public void setInterpolator(Interpolator interpolator) {
		scroller.forceFinished(true);
		scroller = new Scroller(context, interpolator);
	}

	/**
	 * A time of 0 selects the 400 ms default; resetting scrollOffset to 0 makes ScrollHandler's
	 * deltas add up to -distance.
	 */
	public void startScroll(int distance, int time) {
		scroller.forceFinished(true);
		scrollOffset = 0;
		scroller.startScroll(0, 0, 0, distance, time != 0 ? time : DEFAULT_DURATION);
		sendMessage(scrollMessage);
		onScrollStarted();
	}

	public void stopScroll() {
		scroller.forceFinished(true);
	}

	public boolean onTouchEvent(MotionEvent event) {
		switch (event.getAction()) {
		case MotionEvent.ACTION_DOWN:
			lastTouchY = event.getY();
			scroller.forceFinished(true);
			clearMessages();
			break;
			
		case MotionEvent.ACTION_MOVE:
			// perform scrolling
			int distanceY = (int)(event.getY() - lastTouchY);
			if (distanceY != 0) {
				onScrollStarted();
				listener.onScroll(distanceY);
				lastTouchY = event.getY();
			}
		}

		// A fling consumes ACTION_UP in the gesture detector and runs its own animation; otherwise
		// the wheel is justified at once.
		if (!gestureDetector.onTouchEvent(event) && event.getAction() == MotionEvent.ACTION_UP) {
			justify();
		}
		
		return true;
	}

	void sendMessage(int messageId) {
		clearMessages();
		handler.sendEmptyMessage(messageId);
	}
	
	private void clearMessages() {
		handler.removeMessages(scrollMessage);
		handler.removeMessages(justifyMessage);
	}
	
	/**
	 * onJustify may call startScroll, which posts message 0; sendMessage then replaces it with
	 * message 1, so that animation ends in onScrollEnded instead of another justify.
	 */
	final void justify() {
		listener.onJustify();
		sendMessage(justifyMessage);
	}

	private void onScrollStarted() {
		if (!isScrolling) {
			isScrolling = true;
			listener.onStart();
		}
	}

	void onScrollEnded() {
		if (isScrolling) {
			listener.onFinished();
			isScrolling = false;
		}
	}
}
