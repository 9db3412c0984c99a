/*
 * Draws a live voice level: setVolume clamps the level to 0..100, advances a phase and asks for a
 * redraw, and onDraw strokes three sine lines around the vertical centre whose height scales with
 * that level. The waves shift only when setVolume is called, so they move as long as level updates
 * keep arriving.
 */
package com.welvirex.travelTest.shenlun.customview;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.View;

/**
 * Holder of the voice-input views. VoiceLineView draws a horizontal wave whose height follows the
 * last volume given to setVolume (0..100).
 */
public class VoiceView {

    /**
     * The outer class only groups the view and cannot be instantiated.
     */
    private VoiceView() {
    }

    public static class VoiceLineView extends View {

        private static final int MAX_VOLUME = 100;
        private static final int WAVE_COUNT = 3;

        private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
        private int volume;
        private float phase;

        public VoiceLineView(Context context) {
            this(context, null);
        }

        public VoiceLineView(Context context, AttributeSet attrs) {
            super(context, attrs);
            paint.setStyle(Paint.Style.STROKE);
            paint.setStrokeWidth(2 * getResources().getDisplayMetrics().density);
            paint.setColor(0xFF3F8CFF);
        }

        public void setVolume(int volume) {
            if (volume < 0) {
                volume = 0;
            }
            if (volume > MAX_VOLUME) {
                volume = MAX_VOLUME;
            }
            this.volume = volume;
            // The phase grows by half a radian per update without wrapping, shifting every wave
            // along x.
            phase += 0.5f;
            invalidate();
        }

        public int getVolume() {
            return volume;
        }

        @Override
        protected void onDraw(Canvas canvas) {
            super.onDraw(canvas);
            int width = getWidth();
            int height = getHeight();
            if (width == 0 || height == 0) {
                return;
            }
            float centerY = height / 2f;
            // Full volume reaches half the height: a 200 px tall view at volume 50 gives an
            // amplitude of 50 px.
            float amplitude = (height / 2f) * volume / MAX_VOLUME;
            for (int wave = 0; wave < WAVE_COUNT; wave++) {
                // Later waves are smaller and fainter: amplitude 3/3, 2/3 and 1/3 of the base,
                // alpha 255, 185 and 115.
                float waveAmplitude = amplitude * (WAVE_COUNT - wave) / WAVE_COUNT;
                paint.setAlpha(255 - wave * 70);
                float lastX = 0;
                float lastY = centerY;
                for (int x = 1; x <= width; x += 4) {
                    // The wave fades towards both ends so it starts and ends on the middle line.
                    double fade = Math.sin(Math.PI * x / width);
                    float y = (float) (centerY + waveAmplitude * fade * Math.sin(x * 0.05 + phase + wave));
                    canvas.drawLine(lastX, lastY, x, y, paint);
                    lastX = x;
                    lastY = y;
                }
            }
        }
    }
}
