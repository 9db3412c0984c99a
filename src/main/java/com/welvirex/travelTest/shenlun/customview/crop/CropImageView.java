/*
 * Shows a fitted picture with a crop window over it whose sides live in the Edge enum, so every
 * CropImageView shares them. Layout finds where the picture lands (imageRect) and places the
 * window inside; onDraw dims the rest; touches drag sides, corners or the whole window within
 * imageRect. getCroppedImage maps the window back through the inverted image matrix to bitmap
 * pixels.
 */
package com.welvirex.travelTest.shenlun.customview.crop;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Matrix;
import android.graphics.Paint;
import android.graphics.Rect;
import android.graphics.RectF;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.widget.ImageView;

import com.welvirex.travelTest.shenlun.customview.crop.cropwindow.edge.Edge;

/**
 * Shows a picture with a crop window over it. The user drags an edge or corner of the window to
 * resize it, or drags inside it to move it; getCroppedImage returns the part of the bitmap under
 * the window.
 */
public class CropImageView extends ImageView {

    /**
     * Gap between each image side and the first window, as a fraction: a 500 px wide image starts
     * with a window 50 px in from each side.
     */
    private static final float INITIAL_INSET = 0.1f;

    private final Paint borderPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint dimPaint = new Paint();
    private final Rect imageRect = new Rect();
    /**
     * A touch within this distance (24 dp) of a side grabs it.
     */
    private final float touchRadius;
    /**
     * An edge dragged within 3 dp of an image side snaps onto that side in Edge.
     */
    private final float snapMargin;

    private Bitmap bitmap;
    /**
     * TOP or BOTTOM while dragging; draggedVertical holds LEFT or RIGHT, and both set at once is a
     * corner drag.
     */
    private Edge draggedHorizontal;
    private Edge draggedVertical;
    private boolean movingWindow;
    private float lastX;
    private float lastY;
    /**
     * False while imageRect and the edges don't match the current picture; drawing, touches and
     * cropping check it first.
     */
    private boolean windowReady;

    public CropImageView(Context context) {
        this(context, null);
    }

    public CropImageView(Context context, AttributeSet attrs) {
        super(context, attrs);
        float density = getResources().getDisplayMetrics().density;
        touchRadius = 24 * density;
        snapMargin = 3 * density;
        borderPaint.setStyle(Paint.Style.STROKE);
        borderPaint.setStrokeWidth(2 * density);
        borderPaint.setColor(0xFFFFFFFF);
        dimPaint.setColor(0x99000000);
        setScaleType(ScaleType.FIT_CENTER);
    }

    @Override
    public void setImageBitmap(Bitmap bm) {
        this.bitmap = bm;
        windowReady = false;
        super.setImageBitmap(bm);
        requestLayout();
        invalidate();
    }

    public Bitmap getImageBitmap() {
        return bitmap;
    }

    @Override
    protected void onLayout(boolean changed, int left, int top, int right, int bottom) {
        super.onLayout(changed, left, top, right, bottom);
        if (changed || !windowReady) {
            initCropWindow();
        }
    }

    /**
     * Maps the drawable's bounds through the image matrix and adds padding, since the matrix works
     * inside it: a 1000x500 drawable in a 500x500 content area with 10 px padding lands at (10,
     * 135)-(510, 385). False when there is no drawable or it has no size.
     */
    private boolean computeImageRect() {
        Drawable drawable = getDrawable();
        if (drawable == null || drawable.getIntrinsicWidth() <= 0 || drawable.getIntrinsicHeight() <= 0) {
            return false;
        }
        RectF rect = new RectF(0, 0, drawable.getIntrinsicWidth(), drawable.getIntrinsicHeight());
        getImageMatrix().mapRect(rect);
        rect.offset(getPaddingLeft(), getPaddingTop());
        imageRect.set(Math.round(rect.left), Math.round(rect.top), Math.round(rect.right), Math.round(rect.bottom));
        return true;
    }

    private void initCropWindow() {
        if (!computeImageRect()) {
            windowReady = false;
            return;
        }
        float insetX = imageRect.width() * INITIAL_INSET;
        float insetY = imageRect.height() * INITIAL_INSET;
        Edge.LEFT.setCoordinate(imageRect.left + insetX);
        Edge.TOP.setCoordinate(imageRect.top + insetY);
        Edge.RIGHT.setCoordinate(imageRect.right - insetX);
        Edge.BOTTOM.setCoordinate(imageRect.bottom - insetY);
        windowReady = true;
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        if (!windowReady) {
            return;
        }
        float left = Edge.LEFT.getCoordinate();
        float top = Edge.TOP.getCoordinate();
        float right = Edge.RIGHT.getCoordinate();
        float bottom = Edge.BOTTOM.getCoordinate();
        // Bands above and below span the image's full width, side bands only the window's height,
        // so no area is dimmed twice.
        canvas.drawRect(imageRect.left, imageRect.top, imageRect.right, top, dimPaint);
        canvas.drawRect(imageRect.left, bottom, imageRect.right, imageRect.bottom, dimPaint);
        canvas.drawRect(imageRect.left, top, left, bottom, dimPaint);
        canvas.drawRect(right, top, imageRect.right, bottom, dimPaint);
        canvas.drawRect(left, top, right, bottom, borderPaint);
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (!isEnabled() || !windowReady) {
            return false;
        }
        float x = event.getX();
        float y = event.getY();
        switch (event.getAction()) {
            case MotionEvent.ACTION_DOWN:
                pickEdges(x, y);
                lastX = x;
                lastY = y;
                // Only touches on a side or inside the window are claimed, and the parent is then
                // told not to intercept so a scrolling container can't take over the drag.
                if (draggedHorizontal != null || draggedVertical != null || movingWindow) {
                    getParent().requestDisallowInterceptTouchEvent(true);
                    return true;
                }
                return false;
            case MotionEvent.ACTION_MOVE:
                if (movingWindow) {
                    moveWindow(x - lastX, y - lastY);
                } else {
                    if (draggedHorizontal != null) {
                        // Sides jump to the touch point rather than moving by the delta; Edge
                        // keeps each within the image and 40 px from its opposite side and ignores
                        // the last argument here.
                        draggedHorizontal.adjustCoordinate(x, y, imageRect, snapMargin, 1f);
                    }
                    if (draggedVertical != null) {
                        draggedVertical.adjustCoordinate(x, y, imageRect, snapMargin, 1f);
                    }
                }
                lastX = x;
                lastY = y;
                invalidate();
                return true;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                draggedHorizontal = null;
                draggedVertical = null;
                movingWindow = false;
                getParent().requestDisallowInterceptTouchEvent(false);
                invalidate();
                return true;
            default:
                return false;
        }
    }

    /**
     * A touch near a corner grabs one vertical and one horizontal side; withinX and withinY limit
     * grabs to the window's span plus touchRadius, and left beats right, top beats bottom when
     * both are in reach. With touchRadius 48 px, a touch at (left + 10, top + 5) grabs LEFT and
     * TOP.
     */
    private void pickEdges(float x, float y) {
        float left = Edge.LEFT.getCoordinate();
        float top = Edge.TOP.getCoordinate();
        float right = Edge.RIGHT.getCoordinate();
        float bottom = Edge.BOTTOM.getCoordinate();
        draggedHorizontal = null;
        draggedVertical = null;
        movingWindow = false;
        boolean withinX = x > left - touchRadius && x < right + touchRadius;
        boolean withinY = y > top - touchRadius && y < bottom + touchRadius;
        if (withinY) {
            if (Math.abs(x - left) < touchRadius) {
                draggedVertical = Edge.LEFT;
            } else if (Math.abs(x - right) < touchRadius) {
                draggedVertical = Edge.RIGHT;
            }
        }
        if (withinX) {
            if (Math.abs(y - top) < touchRadius) {
                draggedHorizontal = Edge.TOP;
            } else if (Math.abs(y - bottom) < touchRadius) {
                draggedHorizontal = Edge.BOTTOM;
            }
        }
        if (draggedHorizontal == null && draggedVertical == null
                && x > left && x < right && y > top && y < bottom) {
            movingWindow = true;
        }
    }

    /**
     * The clamps keep the window's size: with the left side 20 px inside the image and dx -50, dx
     * becomes -20, so the window stops flush against the image's left side.
     */
    private void moveWindow(float dx, float dy) {
        // The window keeps its size and stays inside the image.
        dx = Math.max(dx, imageRect.left - Edge.LEFT.getCoordinate());
        dx = Math.min(dx, imageRect.right - Edge.RIGHT.getCoordinate());
        dy = Math.max(dy, imageRect.top - Edge.TOP.getCoordinate());
        dy = Math.min(dy, imageRect.bottom - Edge.BOTTOM.getCoordinate());
        Edge.LEFT.offset(dx);
        Edge.RIGHT.offset(dx);
        Edge.TOP.offset(dy);
        Edge.BOTTOM.offset(dy);
    }

    /** The part of the shown bitmap under the crop window, or null when no bitmap is shown. */
    public Bitmap getCroppedImage() {
        // The bitmap from setImageBitmap comes first; a picture set another way is used only if it
        // is a BitmapDrawable.
        Bitmap source = bitmap;
        if (source == null && getDrawable() instanceof BitmapDrawable) {
            source = ((BitmapDrawable) getDrawable()).getBitmap();
        }
        if (source == null) {
            return null;
        }
        if (!windowReady && !computeImageRect()) {
            return source;
        }
        if (!windowReady) {
            initCropWindow();
        }
        Matrix inverse = new Matrix();
        // Padding is added before inverting so the inverse takes view coordinates, like the Edge
        // values, back to drawable coordinates; a matrix with no inverse gives the uncropped
        // source.
        Matrix imageMatrix = new Matrix(getImageMatrix());
        imageMatrix.postTranslate(getPaddingLeft(), getPaddingTop());
        if (!imageMatrix.invert(inverse)) {
            return source;
        }
        RectF window = new RectF(Edge.LEFT.getCoordinate(), Edge.TOP.getCoordinate(),
                Edge.RIGHT.getCoordinate(), Edge.BOTTOM.getCoordinate());
        inverse.mapRect(window);
        // The drawable may be scaled relative to the bitmap (density), so map into bitmap pixels.
        Drawable drawable = getDrawable();
        float scaleX = drawable == null ? 1f : (float) source.getWidth() / drawable.getIntrinsicWidth();
        float scaleY = drawable == null ? 1f : (float) source.getHeight() / drawable.getIntrinsicHeight();
        // Start is clamped to 0 and size to what remains, so rounding at the picture's sides can't
        // reach past the bitmap: on a 1000 px wide bitmap with scale 1, left 995.6 and width 10
        // give x 996 and width 4.
        int x = Math.max(0, Math.round(window.left * scaleX));
        int y = Math.max(0, Math.round(window.top * scaleY));
        int width = Math.min(source.getWidth() - x, Math.round(window.width() * scaleX));
        int height = Math.min(source.getHeight() - y, Math.round(window.height() * scaleY));
        if (width <= 0 || height <= 0) {
            return source;
        }
        return Bitmap.createBitmap(source, x, y, width, height);
    }

    /** The crop window in view coordinates. */
    public RectF getCropWindowRect() {
        return new RectF(Edge.LEFT.getCoordinate(), Edge.TOP.getCoordinate(),
                Edge.RIGHT.getCoordinate(), Edge.BOTTOM.getCoordinate());
    }
}
