/*
 * Draws a square outline that showAt centres on a point, then hides 800 ms later.
 */
package com.welvirex.travelTest.shenlun.customview.camera;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.View;

/**
 * Square frame drawn where the user tapped to focus; hidden again after a short time.
 */
public class FocusView extends View {

    private static final long SHOW_MILLIS = 800;

    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Runnable hideRunnable = new Runnable() {
        @Override
        public void run() {
            setVisibility(GONE);
        }
    };

    public FocusView(Context context) {
        this(context, null);
    }

    public FocusView(Context context, AttributeSet attrs) {
        super(context, attrs);
        paint.setStyle(Paint.Style.STROKE);
        paint.setStrokeWidth(2 * getResources().getDisplayMetrics().density);
        paint.setColor(0xFF00C853);
    }

    /** Shows the frame centred on (x, y) of the parent. */
    public void showAt(float x, float y) {
        // Centring uses the current size, so the view must be laid out first; at size 0 the
        // frame's corner lands on the point.
        setX(x - getWidth() / 2f);
        setY(y - getHeight() / 2f);
        setVisibility(VISIBLE);
        // Dropping the pending hide first means repeated taps keep the frame up for a full 800 ms
        // after the last one.
        removeCallbacks(hideRunnable);
        postDelayed(hideRunnable, SHOW_MILLIS);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        // A stroke is centred on its path, so insetting by half its width keeps the whole outline
        // inside the view.
        float inset = paint.getStrokeWidth() / 2f;
        canvas.drawRect(inset, inset, getWidth() - inset, getHeight() - inset, paint);
    }
}
