/*
 * Keeps strokes as paths, each with its own paint, and repaints them into an offscreen bitmap that
 * onDraw copies to the screen. Touch events build the running stroke and keep it on lift. undo and
 * redo move strokes between two lists and then replay the whole list. The buffer exists only once
 * the view has a size, and it is rebuilt from the stroke list whenever the size changes. Eraser
 * strokes are ordinary entries in the same list, so undoing one brings back what it erased.
 */
package com.welvirex.travelTest.weight;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.PorterDuff;
import android.graphics.PorterDuffXfermode;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;

import java.util.ArrayList;
import java.util.List;

/**
 * Scratch paper: draws strokes with the finger, erases in ERASER mode, and keeps every stroke so
 * it can undo and redo. clear removes everything (and can itself not be undone). The UndoRedoCallback is
 * told whenever undo or redo may have changed.
 */
public class PaletteView extends View {

    public enum Mode {
        DRAW,
        ERASER
    }

    public interface UndoRedoCallback {
        void updateUndoRedo();
    }

    /** One finished or running stroke with the paint it was drawn with. */
    private static class Stroke {
        final Path path = new Path();
        final Paint paint;

        Stroke(Paint paint) {
            this.paint = paint;
        }
    }

    /**
     * Strokes in drawing order, where the last one is the next to undo; removed holds undone
     * strokes, with the last undone at its end.
     */
    private final List<Stroke> drawn = new ArrayList<>();
    private final List<Stroke> removed = new ArrayList<>();
    private Mode mode = Mode.DRAW;
    private final Paint drawPaint;
    private final Paint eraserPaint;
    /**
     * Stays null until the view has a nonzero size, so every use of it or of bufferCanvas checks
     * first.
     */
    private Bitmap buffer;
    private Canvas bufferCanvas;
    private Stroke current;
    private float lastX, lastY;
    private UndoRedoCallback callback;

    public PaletteView(Context context) {
        this(context, null);
    }

    public PaletteView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public PaletteView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        float density = getResources().getDisplayMetrics().density;
        drawPaint = new Paint(Paint.ANTI_ALIAS_FLAG | Paint.DITHER_FLAG);
        drawPaint.setStyle(Paint.Style.STROKE);
        drawPaint.setStrokeJoin(Paint.Join.ROUND);
        drawPaint.setStrokeCap(Paint.Cap.ROUND);
        drawPaint.setStrokeWidth(3 * density);
        drawPaint.setColor(Color.parseColor("#333333"));
        eraserPaint = new Paint(drawPaint);
        eraserPaint.setStrokeWidth(24 * density);
        eraserPaint.setXfermode(new PorterDuffXfermode(PorterDuff.Mode.CLEAR));
        // CLEAR only works on a software layer over the transparent buffer
        setLayerType(LAYER_TYPE_SOFTWARE, null);
    }

    public void setCallback(UndoRedoCallback callback) {
        this.callback = callback;
    }

    public void setMode(Mode mode) {
        this.mode = mode;
    }

    public Mode getMode() {
        return mode;
    }

    public boolean canUndo() {
        return !drawn.isEmpty();
    }

    public boolean canRedo() {
        return !removed.isEmpty();
    }

    public void undo() {
        if (!drawn.isEmpty()) {
            // For example, drawn [A, B] and removed [] become drawn [A] and removed [B]; redo then
            // moves B back onto the end of drawn.
            removed.add(drawn.remove(drawn.size() - 1));
            redraw();
            notifyCallback();
        }
    }

    public void redo() {
        if (!removed.isEmpty()) {
            drawn.add(removed.remove(removed.size() - 1));
            redraw();
            notifyCallback();
        }
    }

    public void clear() {
        drawn.clear();
        removed.clear();
        redraw();
        notifyCallback();
    }

    private void notifyCallback() {
        if (callback != null) {
            callback.updateUndoRedo();
        }
    }

    private void ensureBuffer() {
        // Before the first layout, width and height are 0 and Bitmap.createBitmap would throw, so
        // no buffer is made yet.
        if (buffer == null && getWidth() > 0 && getHeight() > 0) {
            buffer = Bitmap.createBitmap(getWidth(), getHeight(), Bitmap.Config.ARGB_8888);
            bufferCanvas = new Canvas(buffer);
        }
    }

    private void redraw() {
        ensureBuffer();
        if (buffer != null) {
            // Replaying from an empty buffer in list order means an eraser stroke clears only the
            // strokes drawn before it, as it did when first drawn.
            buffer.eraseColor(Color.TRANSPARENT);
            for (Stroke stroke : drawn) {
                bufferCanvas.drawPath(stroke.path, stroke.paint);
            }
        }
        invalidate();
    }

    @Override
    protected void onSizeChanged(int w, int h, int oldw, int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);
        // The old bitmap has the wrong size, so it is dropped and all strokes are replayed into a
        // new one.
        buffer = null;
        redraw();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        if (buffer != null) {
            canvas.drawBitmap(buffer, 0, 0, null);
        }
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        float x = event.getX();
        float y = event.getY();
        switch (event.getAction()) {
            case MotionEvent.ACTION_DOWN:
                ensureBuffer();
                // The paint is copied at touch-down, so the stroke keeps the look of the mode it
                // began in even if setMode is called later.
                current = new Stroke(new Paint(mode == Mode.DRAW ? drawPaint : eraserPaint));
                current.path.moveTo(x, y);
                lastX = x;
                lastY = y;
                return true;
            case MotionEvent.ACTION_MOVE:
                if (current != null) {
                    // Curves through the previous point and ends at the midpoint to the new one.
                    // From (10, 10) to (20, 30), the control point is (10, 10) and the end is (15,
                    // 20), which smooths the corners between move events.
                    current.path.quadTo(lastX, lastY, (x + lastX) / 2, (y + lastY) / 2);
                    if (bufferCanvas != null) {
                        // the running stroke goes straight to the buffer; erasing shows at once
                        redrawWith(current);
                    }
                    lastX = x;
                    lastY = y;
                }
                return true;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                if (current != null) {
                    // Extends the path from the last midpoint to the point where the finger
                    // lifted.
                    current.path.lineTo(x, y);
                    // an eraser stroke on an empty page changes nothing and is not kept
                    if (mode == Mode.DRAW || !drawn.isEmpty()) {
                        drawn.add(current);
                        // A new kept stroke starts a new branch of history, so strokes undone
                        // earlier can no longer be redone.
                        removed.clear();
                    }
                    current = null;
                    redraw();
                    notifyCallback();
                }
                return true;
            default:
                return super.onTouchEvent(event);
        }
    }

    /**
     * Only called once bufferCanvas exists; it does the same work as redraw and then adds the
     * stroke that is not yet in drawn.
     */
    private void redrawWith(Stroke running) {
        buffer.eraseColor(Color.TRANSPARENT);
        for (Stroke stroke : drawn) {
            bufferCanvas.drawPath(stroke.path, stroke.paint);
        }
        bufferCanvas.drawPath(running.path, running.paint);
        invalidate();
    }
}
