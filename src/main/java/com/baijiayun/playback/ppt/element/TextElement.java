/*
 * Renders a text string on a canvas: each draw scales the font by the matrix's horizontal scale,
 * lays the text out, and paints it at the element's position mapped through the same matrix.
 */
package com.baijiayun.playback.ppt.element;

import android.graphics.Canvas;
import android.graphics.Matrix;
import android.graphics.Paint;
import android.text.Layout;
import android.text.StaticLayout;
import android.text.TextPaint;

/**
 * PPT中的文本
 */

public class TextElement extends BaseElement {
    private TextPaint textPaint;
    /**
     * Unscaled size taken from the constructor's paint; draw recomputes from it every time, so
     * scales never compound across frames.
     */
    private float baseTextSize;
    private String text;

    public void setText(String text) {
        this.text = text;
    }

    public TextElement(Paint paint) {
        super(paint);
        textPaint = new TextPaint(paint);
        baseTextSize = textPaint.getTextSize();
    }

    @Override
    public void attach(BaseElement element) {
        //do nothing
    }

    @Override
    public boolean isValid() {
        return true;
    }

    @Override
    public void draw(Canvas canvas, Matrix matrix) {
        float[] matrixValues = new float[10];
        matrix.getValues(matrixValues);
        // Example: a base size of 20 with an MSCALE_X of 1.5 gives a size of 30.
        textPaint.setTextSize(baseTextSize * matrixValues[android.graphics.Matrix.MSCALE_X]);
        // A width of Integer.MAX_VALUE keeps StaticLayout from wrapping, so lines break only at
        // newlines in the text.
        StaticLayout staticLayout = new StaticLayout(text, textPaint, Integer.MAX_VALUE,
                Layout.Alignment.ALIGN_NORMAL, 1.0f, 0.0f, false);
        canvas.save();
        float[] pos = new float[]{position.x, position.y};
        matrix.mapPoints(pos);
        canvas.translate(pos[0], pos[1]);
        staticLayout.draw(canvas);
        canvas.restore();
    }
}
