/*
 * Builds a view intent for a PDF file that exposes the file through the app's FileProvider, so the
 * chosen viewer gets read access to a content URI.
 */
package com.welvirex.travelTest.shenlun.utils;

import android.content.Context;
import android.content.Intent;
import android.support.v4.content.FileProvider;

import java.io.File;

/**
 * Opens a downloaded PDF in whatever PDF viewer the device has.
 */
public class PDFReader {

    private PDFReader() {
    }

    public static Intent getPdfFileIntent(Context context, String filePath) {
        Intent intent = new Intent(Intent.ACTION_VIEW);
        intent.addCategory(Intent.CATEGORY_DEFAULT);
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_GRANT_READ_URI_PERMISSION);
        // getUriForFile throws IllegalArgumentException when the file lies outside the provider's
        // configured paths.
        intent.setDataAndType(FileProvider.getUriForFile(context, "com.welvirex.fileprovider", new File(filePath)), "application/pdf");
        return intent;
    }
}
