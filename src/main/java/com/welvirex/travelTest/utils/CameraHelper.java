package com.welvirex.travelTest.utils;

import android.app.Activity;
import android.content.ClipData;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Build;
import android.os.Environment;
import android.provider.MediaStore;
import android.support.v4.content.FileProvider;

import java.io.File;

/**
 * Photo answers: the system camera writes the shot to a fixed file, the system crop screen writes
 * the cropped part to a second file, and getImagePath names that second file for the upload.
 * Files sit in external storage's "image" folder, shared through the app's FileProvider
 * (authority com.welvirex.fileprovider) as the feedback screens do.
 */
public class CameraHelper {

    public static final int REQUEST_TAKE_PHOTO = 0x101;
    public static final int REQUEST_CROP = 0x102;

    private static final String AUTHORITY = "com.welvirex.fileprovider";
    private static final String PHOTO_NAME = "answer_photo.jpg";
    private static final String CROP_NAME = "answer_crop.jpg";

    static File imageDir() {
        File dir = new File(Environment.getExternalStorageDirectory().getPath() + "/image/");
        if (!dir.exists()) {
            dir.mkdirs();
        }
        return dir;
    }

    private static Uri shareUri(Context context, File file) {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            return FileProvider.getUriForFile(context, AUTHORITY, file);
        }
        return Uri.fromFile(file);
    }

    /** Opens the system camera; the result arrives in onActivityResult with requestCode. */
    public static void openCamera(Activity activity, int requestCode) {
        File photo = new File(imageDir(), PHOTO_NAME);
        Intent intent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
        intent.addFlags(Intent.FLAG_GRANT_WRITE_URI_PERMISSION | Intent.FLAG_GRANT_READ_URI_PERMISSION);
        intent.putExtra(MediaStore.EXTRA_OUTPUT, shareUri(activity, photo));
        activity.startActivityForResult(intent, requestCode);
    }

    /** Opens the system crop screen on the last photo; the crop goes to getImagePath's file. */
    public static void openCrop(Activity activity, int requestCode) {
        File photo = new File(imageDir(), PHOTO_NAME);
        File crop = new File(imageDir(), CROP_NAME);
        if (crop.exists()) {
            crop.delete();
        }
        Uri output = shareUri(activity, crop);
        Intent intent = new Intent("com.android.camera.action.CROP");
        intent.setDataAndType(shareUri(activity, photo), "image/*");
        // the grants cover the clip too, so the crop screen may write the output file
        intent.setClipData(ClipData.newRawUri(CROP_NAME, output));
        intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION | Intent.FLAG_GRANT_WRITE_URI_PERMISSION);
        intent.putExtra("crop", "true");
        intent.putExtra("scale", true);
        intent.putExtra("return-data", false);
        intent.putExtra(MediaStore.EXTRA_OUTPUT, output);
        intent.putExtra("outputFormat", "JPEG");
        activity.startActivityForResult(intent, requestCode);
    }

    /** The cropped image, or the photo itself when no crop was written. */
    public static String getImagePath(Context context) {
        File crop = new File(imageDir(), CROP_NAME);
        if (crop.exists()) {
            return crop.getPath();
        }
        return new File(imageDir(), PHOTO_NAME).getPath();
    }
}
