/*
 * Supplies the images that Html.fromHtml embeds in answer text: each source is opened as a URL,
 * decoded through AnswerRecyclerViewAdapter.BitmapContentDrawable and given bounds from the bitmap
 * size. A source containing "formulas" keeps its pixel size. Any other image is fitted to the
 * screen width minus 60dp with its aspect ratio kept. Alpha drops to 80 only in night mode. Any
 * exception while opening or decoding returns null.
 */
package com.welvirex.travelTest.adapter;

import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.text.Html;

import com.welvirex.travelTest.base.DayNightBaseActivity;
import com.welvirex.travelTest.weight.ScreenUtils;

import java.io.InputStream;
import java.net.URL;

class AnswerImageGetter implements Html.ImageGetter {
    final AnswerRecyclerViewAdapter adapter;

    AnswerImageGetter(AnswerRecyclerViewAdapter answerRecyclerViewAdapter) {
        this.adapter = answerRecyclerViewAdapter;
    }

    @Override
    public Drawable getDrawable(String source) {
        Drawable drawable = null;
        URL url;
        try {
            url = new URL(source);
            // try-with-resources closes the stream once decoding ends, including when it throws.
            try (InputStream in = url.openStream()) {
                drawable = AnswerRecyclerViewAdapter.BitmapContentDrawable.createFromStream(in, "");
            }
        } catch (Exception e) {
            return null;
        }
        if (drawable != null) {
            Bitmap bitmap = ((BitmapDrawable) drawable).getBitmap();
            int photoHeight = bitmap.getHeight();
            int photoWidth = bitmap.getWidth();
            int screenWidth;
            screenWidth = ScreenUtils.getScreenWidth(this.adapter.mContext);
            if (source.indexOf("formulas") != -1) {
                drawable.setBounds(0, 0, photoWidth, photoHeight);//公式的讲解不能缩减
            } else {
                int drawW = screenWidth - AnswerRecyclerViewAdapter.dp2px(this.adapter.mContext, 60.0F);
                // For example, a 1080px screen at density 3 gives drawW 1080 - 180 = 900, so a
                // 400x200 bitmap is drawn at 900x450.
                drawable.setBounds(0, 0, drawW * photoWidth / photoWidth, drawW * photoHeight / photoWidth);
            }

            // nightMode is a static flag read at fetch time, so an image fetched before a theme
            // switch keeps the alpha it had.
            if (DayNightBaseActivity.nightMode) {
                drawable.setAlpha(80);
            }
        }
        return drawable;
    }
}
