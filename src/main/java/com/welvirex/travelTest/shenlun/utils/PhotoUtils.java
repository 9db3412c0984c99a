/*
 * Renames four inherited static helpers: each method passes its arguments unchanged, in the same
 * order, to one parent method and returns that method's result where there is one.
 */
package com.welvirex.travelTest.shenlun.utils;

import android.app.Activity;
import android.content.Context;
import android.graphics.Bitmap;
import android.net.Uri;

/**
 * The app's camera/gallery/crop helpers ({@link com.welvirex.utils.PhotoUtils}) under the names the
 * avatar screen calls.
 */
public class PhotoUtils extends com.welvirex.utils.PhotoUtils {

    /**
     * requestCode reaches openPic unchanged, so callers compare results against the value they
     * passed.
     */
    public static void openGallery(Activity activity, int requestCode) {
        openPic(activity, requestCode);
    }

    public static void cropImage(Activity activity, Uri orgUri, Uri desUri, int aspectX, int aspectY,
                                 int width, int height, int requestCode) {
        cropImageUri(activity, orgUri, desUri, aspectX, aspectY, width, height, requestCode);
    }

    public static Bitmap decodeBitmap(Uri uri, Context context) {
        return getBitmapFromUri(uri, context);
    }

    /**
     * Returns getPath's result as it is, null included.
     */
    public static String getRealPath(Context context, Uri uri) {
        return getPath(context, uri);
    }
}
