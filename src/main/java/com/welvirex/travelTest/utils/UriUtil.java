/*
 * getPath tries a route in turn: a file Uri's own path, then the document-provider cases chosen by
 * authority, then a plain query of the _data column for other content Uris. Any branch that finds
 * no usable path falls through to copyToCache. queryDataColumn does every provider lookup and
 * turns each failure into null, so getPath only has to check for null. copyToCache streams the
 * content through an 8 KB buffer into a new file under the cache directory.
 */
package com.welvirex.travelTest.utils;

import android.content.ContentUris;
import android.content.Context;
import android.database.Cursor;
import android.net.Uri;
import android.os.Environment;
import android.provider.DocumentsContract;
import android.provider.MediaStore;

import java.io.Closeable;
import java.io.File;
import java.io.FileOutputStream;
import java.io.InputStream;
import java.io.OutputStream;

/**
 * Turns a picked image Uri into a file path. Content that has no file behind it (cloud or
 * scoped-storage documents) is copied into the app cache and that copy's path is returned; null
 * when nothing can be read.
 */
public class UriUtil {

    public static String getPath(Context context, Uri uri) {
        if (uri == null) {
            return null;
        }
        // For a file Uri the path part already is the file path, so nothing is queried or copied.
        if ("file".equalsIgnoreCase(uri.getScheme())) {
            return uri.getPath();
        }
        if (DocumentsContract.isDocumentUri(context, uri)) {
            String authority = uri.getAuthority();
            String docId = DocumentsContract.getDocumentId(uri);
            if ("com.android.externalstorage.documents".equals(authority)) {
                // External storage document ids have the form volume:relative path. For example
                // "primary:DCIM/a.jpg" becomes <external storage dir>/DCIM/a.jpg. Other volumes,
                // and files that don't exist, go on to the copy.
                String[] split = docId.split(":");
                if ("primary".equalsIgnoreCase(split[0]) && split.length > 1) {
                    File file = new File(Environment.getExternalStorageDirectory(), split[1]);
                    if (file.exists()) {
                        return file.getPath();
                    }
                }
            } else if ("com.android.providers.downloads.documents".equals(authority)) {
                // A "raw:" id carries the path after its four-character prefix. For example
                // "raw:/storage/x.pdf" gives "/storage/x.pdf".
                if (docId.startsWith("raw:")) {
                    return docId.substring(4);
                }
                try {
                    // A numeric id is looked up as a row of the public downloads table.
                    // Long.parseLong throws for any other id.
                    Uri contentUri = ContentUris.withAppendedId(
                            Uri.parse("content://downloads/public_downloads"), Long.parseLong(docId));
                    String path = queryDataColumn(context, contentUri, null, null);
                    if (path != null) {
                        return path;
                    }
                } catch (NumberFormatException e) {
                    // not a numeric id: fall back to copying below
                }
            } else if ("com.android.providers.media.documents".equals(authority)) {
                // Media document ids are "type:id". For example "image:42" queries the images
                // table with _id=42. An unknown type leaves contentUri null and the Uri goes to
                // the copy.
                String[] split = docId.split(":");
                Uri contentUri = null;
                if ("image".equals(split[0])) {
                    contentUri = MediaStore.Images.Media.EXTERNAL_CONTENT_URI;
                } else if ("video".equals(split[0])) {
                    contentUri = MediaStore.Video.Media.EXTERNAL_CONTENT_URI;
                } else if ("audio".equals(split[0])) {
                    contentUri = MediaStore.Audio.Media.EXTERNAL_CONTENT_URI;
                }
                if (contentUri != null && split.length > 1) {
                    String path = queryDataColumn(context, contentUri, "_id=?", new String[]{split[1]});
                    if (path != null) {
                        return path;
                    }
                }
            }
        } else if ("content".equalsIgnoreCase(uri.getScheme())) {
            String path = queryDataColumn(context, uri, null, null);
            // A _data value is returned only when it names a file that exists. Otherwise the
            // content is copied.
            if (path != null && new File(path).exists()) {
                return path;
            }
        }
        return copyToCache(context, uri);
    }

    /**
     * Returns the _data column of the first matching row. It returns null when there is no cursor,
     * no row, no such column or any exception from the query. The finally block closes the cursor
     * on every path.
     */
    private static String queryDataColumn(Context context, Uri uri, String selection, String[] args) {
        Cursor cursor = null;
        try {
            cursor = context.getContentResolver().query(uri, new String[]{MediaStore.MediaColumns.DATA},
                    selection, args, null);
            if (cursor != null && cursor.moveToFirst()) {
                int index = cursor.getColumnIndex(MediaStore.MediaColumns.DATA);
                if (index >= 0) {
                    return cursor.getString(index);
                }
            }
        } catch (Exception e) {
            // the provider has no _data column
        } finally {
            if (cursor != null) {
                cursor.close();
            }
        }
        return null;
    }

    private static String copyToCache(Context context, Uri uri) {
        // The copy is named "picked_" plus the current time in milliseconds, inside getCacheDir.
        File out = new File(context.getCacheDir(), "picked_" + System.currentTimeMillis());
        InputStream in = null;
        OutputStream os = null;
        try {
            in = context.getContentResolver().openInputStream(uri);
            // openInputStream can return null. Then no data is written and null is returned.
            if (in == null) {
                return null;
            }
            os = new FileOutputStream(out);
            byte[] buffer = new byte[8192];
            int n;
            while ((n = in.read(buffer)) != -1) {
                os.write(buffer, 0, n);
            }
            // Both streams are closed before the path is returned, so the copy is complete when a
            // caller opens it. On an exception they are closed quietly instead and null is
            // returned.
            os.close();
            in.close();
            return out.getPath();
        } catch (Exception e) {
            e.printStackTrace();
            closeQuietly(os);
            closeQuietly(in);
            return null;
        }
    }

    /**
     * Closes the stream and ignores a null argument and any error from close, so it can run on
     * cleanup paths.
     */
    private static void closeQuietly(Closeable c) {
        if (c == null) {
            return;
        }
        try {
            c.close();
        } catch (Exception ignored) {
            // nothing more to do
        }
    }
}
