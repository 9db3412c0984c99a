/*
 * Keeps the target digits and a float position for each digit, both reset by setNumber. Each
 * onDraw advances the positions and re-posts itself until every digit has reached its target. The
 * roll is therefore driven by draw frames, not by a timer. The view's measured width is one '0'
 * width per digit, and its height is one text line.
 */
package com.welvirex.travelTest.weight;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Typeface;
import android.support.v4.content.ContextCompat;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.View;

/**
 * Shows a number whose digits roll up from 0 to their value, like an odometer. setScrollVelocity
 * sets how far a digit moves per frame (10 = a tenth of a digit), setTextColors gives colour
 * resources used digit by digit (repeating), setTextFont a font file in assets.
 */
public class MultiScrollNumber extends View {
    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    /**
     * One digit per place, most significant first. It is the source for getNumber and for
     * measuring.
     */
    private int[] targetDigits = new int[]{0};
    /**
     * The rolling value of each digit. The whole part is the digit shown, and the fraction is how
     * far the next digit has come up.
     */
    private float[] positions = new float[]{0f};
    private int[] colors = new int[]{Color.BLACK};
    /**
     * Hundredths of a digit per frame: the default 15 moves 0.15 per frame, so a 7 rolls up in 47
     * frames.
     */
    private int velocity = 15;

    public MultiScrollNumber(Context context) {
        this(context, null);
    }

    public MultiScrollNumber(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public MultiScrollNumber(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        paint.setTextAlign(Paint.Align.CENTER);
        paint.setTextSize(TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_SP, 18,
                getResources().getDisplayMetrics()));
    }

    /** Colour resource ids, applied to the digits from the left, repeating when fewer. */
    public void setTextColors(int[] colorResIds) {
        if (colorResIds == null || colorResIds.length == 0) {
            return;
        }
        colors = new int[colorResIds.length];
        for (int i = 0; i < colorResIds.length; i++) {
            colors[i] = ContextCompat.getColor(getContext(), colorResIds[i]);
        }
        invalidate();
    }

    public void setScrollVelocity(int velocity) {
        // Values below 1 become 1, so the roll always moves forward.
        this.velocity = Math.max(1, velocity);
    }

    /** A font file in assets ("fonts/" tried too); the default face stays if neither exists. */
    public void setTextFont(String fileName) {
        Typeface typeface = loadFont(fileName);
        if (typeface == null) {
            // The asset root is tried first. For example "a.ttf" is then retried as "fonts/a.ttf".
            typeface = loadFont("fonts/" + fileName);
        }
        if (typeface != null) {
            paint.setTypeface(typeface);
            requestLayout();
            invalidate();
        }
    }

    private Typeface loadFont(String path) {
        try {
            return Typeface.createFromAsset(getContext().getAssets(), path);
        } catch (RuntimeException e) {
            return null;
        }
    }

    /** Text size in sp. */
    public void setTextSize(int sp) {
        paint.setTextSize(TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_SP, sp,
                getResources().getDisplayMetrics()));
        requestLayout();
        invalidate();
    }

    /** Shows the number (its absolute value), rolling every digit up from 0. */
    public void setNumber(int number) {
        // The digits are the decimal characters minus '0'. For example 305 gives {3, 0, 5}.
        String text = String.valueOf(Math.abs(number));
        int[] digits = new int[text.length()];
        for (int i = 0; i < text.length(); i++) {
            digits[i] = text.charAt(i) - '0';
        }
        // A remeasure is requested only when the digit count changes, since the width depends only
        // on that count.
        boolean sizeChanged = digits.length != targetDigits.length;
        targetDigits = digits;
        // All positions start again at 0, so every digit rolls up from zero even when the number
        // is unchanged.
        positions = new float[digits.length];
        if (sizeChanged) {
            requestLayout();
        }
        postInvalidateOnAnimation();
    }

    /**
     * Rebuilds the value from the digits. For example {3, 0, 5} gives ((0×10+3)×10+0)×10+5 = 305.
     */
    public int getNumber() {
        int value = 0;
        for (int digit : targetDigits) {
            value = value * 10 + digit;
        }
        return value;
    }

    private float digitWidth() {
        return paint.measureText("0");
    }

    private float lineHeight() {
        Paint.FontMetrics fm = paint.getFontMetrics();
        return fm.descent - fm.ascent;
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // The width of '0' is used for every digit cell.
        int width = (int) Math.ceil(digitWidth() * targetDigits.length) + getPaddingLeft() + getPaddingRight();
        int height = (int) Math.ceil(lineHeight()) + getPaddingTop() + getPaddingBottom();
        setMeasuredDimension(resolveSize(width, widthMeasureSpec), resolveSize(height, heightMeasureSpec));
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        float cellWidth = digitWidth();
        float lineHeight = lineHeight();
        Paint.FontMetrics fm = paint.getFontMetrics();
        float totalWidth = cellWidth * targetDigits.length;
        float startX = getPaddingLeft() + (getWidth() - getPaddingLeft() - getPaddingRight() - totalWidth) / 2;
        // Centres the text line vertically inside the padding. Subtracting the ascent turns the
        // line's top into a baseline.
        float baseline = getPaddingTop() + (getHeight() - getPaddingTop() - getPaddingBottom() - lineHeight) / 2 - fm.ascent;
        boolean moving = false;

        canvas.save();
        canvas.clipRect(getPaddingLeft(), getPaddingTop(), getWidth() - getPaddingRight(), getHeight() - getPaddingBottom());
        for (int i = 0; i < targetDigits.length; i++) {
            float position = positions[i];
            // For example, position 2.25 draws "2" a quarter of a line up and "3" three quarters
            // of a line below. The clip hides whatever leaves the box.
            int current = (int) position;
            float fraction = position - current;
            float x = startX + cellWidth * i + cellWidth / 2;
            paint.setColor(colors[i % colors.length]);
            // the digit shown moves up while the next one comes in from below
            canvas.drawText(String.valueOf(current % 10), x, baseline - fraction * lineHeight, paint);
            if (fraction > 0) {
                canvas.drawText(String.valueOf((current + 1) % 10), x, baseline + (1 - fraction) * lineHeight, paint);
            }
            if (position < targetDigits[i]) {
                // The position is capped at the target, so the last frame lands exactly on the
                // digit with fraction 0.
                positions[i] = Math.min(targetDigits[i], position + velocity / 100f);
                moving = true;
            }
        }
        canvas.restore();
        // While any digit still moves, another frame is posted. Once all digits have arrived,
        // drawing stops asking for frames.
        if (moving) {
            postInvalidateOnAnimation();
        }
    }
}
