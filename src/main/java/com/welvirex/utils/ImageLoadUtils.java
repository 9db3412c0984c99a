/*
 * Loads network images into ImageViews through Glide with full disk caching, either through a
 * lazily created shared instance or through a static call that has no placeholder.
 */
package com.welvirex.utils;

import android.content.Context;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;

/**
 * Loads a network picture into an ImageView with Glide.
 */
public class ImageLoadUtils {

    private static ImageLoadUtils instance;

    /**
     * Synchronized so that concurrent first calls create only one instance.
     */
    public static synchronized ImageLoadUtils getInstance() {
        if (instance == null) {
            instance = new ImageLoadUtils();
        }
        return instance;
    }

    /** Loads url, showing placeholder while loading and on error. */
    public void load(Context context, String url, ImageView imageView, int placeholder) {
        // The same drawable is shown while loading and when the load fails; ALL caches both the
        // source and the resized result on disk.
        Glide.with(context).load(url).placeholder(placeholder).error(placeholder)
                .diskCacheStrategy(DiskCacheStrategy.ALL).into(imageView);
    }

    public void loadImage(Context context, String url, ImageView imageView, int placeholder) {
        load(context, url, imageView, placeholder);
    }

    public static void loadImage(Context context, String url, ImageView imageView) {
        Glide.with(context).load(url).diskCacheStrategy(DiskCacheStrategy.ALL).into(imageView);
    }
}
