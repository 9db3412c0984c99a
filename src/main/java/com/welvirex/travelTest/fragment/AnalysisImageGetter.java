/*
 * Supplies images for Html.fromHtml by downloading each image source URL and sizing it for
 * display. Images whose URL contains "formulas" keep their pixel size; all others are scaled to
 * the screen width minus 60 dp, keeping their aspect ratio, using the adapter's context.
 */
package com.welvirex.travelTest.fragment;

import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.text.Html;

import com.welvirex.LwgkApplication;
import com.welvirex.travelTest.weight.ScreenUtils;

import java.io.InputStream;
import java.net.URL;

class AnalysisImageGetter implements Html.ImageGetter {
    final AnalysisAnswerAdapter adapter;

    AnalysisImageGetter(AnalysisAnswerAdapter adapter) {
        this.adapter = adapter;
    }

    @Override
    public Drawable getDrawable(String source) {
        Drawable drawable;
        // Any failure to open or decode the stream returns null to the Html parser instead of
        // throwing.
        try (InputStream in = new URL(source).openStream()) {
            drawable = AnalysisAnswerAdapter.TopLeftBitmapDrawable.createFromStream(in, "");
        } catch (Exception e) {
            return null;
        }
        if (drawable != null) {
            Bitmap bitmap = ((BitmapDrawable) drawable).getBitmap();
            int height = bitmap.getHeight();
            int width = bitmap.getWidth();
            int screenWidth = ScreenUtils.getScreenWidth(this.adapter.mContext);
            LwgkApplication.preferences.getInt("textSize", 0);
            if (source.indexOf("formulas") != -1) {
                drawable.setBounds(0, 0, width, height);
            } else {
                // Example: a 1080 px screen with dpToPx giving 180 yields 900, so a 300x150 bitmap
                // gets bounds 900 wide and 450 tall.
                int dppx = screenWidth - AnalysisAnswerAdapter.dpToPx(this.adapter.mContext, 60.0f);
                drawable.setBounds(0, 0, (width * dppx) / width, (height * dppx) / width);
            }
        }
        return drawable;
    }
}
