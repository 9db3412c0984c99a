/*
 * Supplies the images that Html.fromHtml embeds in answer text, drawn at a fixed alpha of 80 out
 * of 255. getDrawable opens each source as a URL, decodes the stream through
 * AnswerRecyclerViewAdapter.BitmapContentDrawable and sizes the result from the bitmap's pixel
 * size and the adapter's context. A source containing "formulas" keeps its own pixel size. Any
 * other image is scaled to the screen width minus 60dp, keeping its aspect ratio. If the URL is
 * malformed or any step of opening, reading or decoding throws, it returns null.
 */
package com.welvirex.travelTest.adapter;

import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.text.Html;

import com.welvirex.LwgkApplication;
import com.welvirex.travelTest.base.DayNightBaseActivity;
import com.welvirex.travelTest.weight.ScreenUtils;

import java.io.InputStream;
import java.net.URL;

class AnswerAlphaImageGetter implements Html.ImageGetter {
    final AnswerRecyclerViewAdapter adapter;

    AnswerAlphaImageGetter(AnswerRecyclerViewAdapter answerRecyclerViewAdapter) {
        this.adapter = answerRecyclerViewAdapter;
    }

    @Override
    public Drawable getDrawable(String source) {

        Drawable drawable = null;
        URL url;
        try {
            url = new URL(source);
            InputStream in = url.openStream();
            try {
                // The finally block closes the stream whether decoding succeeds or throws; a
                // thrown exception still reaches the outer catch and yields null.
                drawable = AnswerRecyclerViewAdapter.BitmapContentDrawable.createFromStream(in, "");
            } finally {
                in.close();
            }
        } catch (Exception e) {
            return null;
        }
        if (drawable != null) {
            // This cast needs createFromStream to return a BitmapDrawable, because the bitmap's
            // pixel size drives the bounds below.
            Bitmap bitmap = ((BitmapDrawable) drawable).getBitmap();
            int photoHeight = bitmap.getHeight();
            int photoWidth = bitmap.getWidth();
            LwgkApplication.preferences.getInt("textSize", 0);
            drawable.setAlpha(80);
            if (source.indexOf("formulas") != -1) {
                drawable.setBounds(0, 0, photoWidth, photoHeight);//公式的讲解不能缩减
            } else {
                int drawW = ScreenUtils.getScreenWidth(this.adapter.mContext) - AnswerRecyclerViewAdapter.dp2px(this.adapter.mContext, 60.0F);
                // Width becomes drawW, and height is drawW scaled by the image's height-to-width
                // ratio; for example, drawW 900 and a 300x150 bitmap give bounds 900x450.
                drawable.setBounds(0, 0, drawW * photoWidth / photoWidth, drawW * photoHeight / photoWidth);

            }
            if (DayNightBaseActivity.nightMode) {
                drawable.setAlpha(80);
            }
        }
        return drawable;
    }
}
