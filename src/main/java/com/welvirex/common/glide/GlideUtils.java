/*
 * Starts a Glide load of a URL into an ImageView, bound to the given context.
 */
package com.welvirex.common.glide;

import android.content.Context;
import android.widget.ImageView;

import com.bumptech.glide.Glide;

/**
 * Loads a network picture with a placeholder.
 */
public class GlideUtils {

    public static void loadImage(Context context, String url, int placeholder, ImageView imageView) {
        // One drawable serves as both placeholder and error image, so a failed load keeps it
        // showing.
        Glide.with(context).load(url).placeholder(placeholder).error(placeholder).into(imageView);
    }
}
