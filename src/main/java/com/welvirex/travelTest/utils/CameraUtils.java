package com.welvirex.travelTest.utils;

import android.app.Activity;
import android.content.Context;

/**
 * CameraHelper's photo-then-crop flow under the names CatoryAnswerActivity uses: capture is the
 * camera step, process the crop step.
 */
public class CameraUtils {

    public static final int REQUEST_CAPTURE = CameraHelper.REQUEST_TAKE_PHOTO;
    public static final int REQUEST_PROCESS = CameraHelper.REQUEST_CROP;

    public static void startCapture(Activity activity, int requestCode) {
        CameraHelper.openCamera(activity, requestCode);
    }

    public static void startProcess(Activity activity, int requestCode) {
        CameraHelper.openCrop(activity, requestCode);
    }

    public static String getImagePath(Context context) {
        return CameraHelper.getImagePath(context);
    }
}
