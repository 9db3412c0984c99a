package com.welvirex.utils;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.support.v4.content.FileProvider;
import android.view.View;
import android.view.inputmethod.InputMethodManager;

import com.welvirex.LwgkApplication;
import com.welvirex.session.AppPreferences;

import java.io.File;
import java.util.List;

/**
 * The signed-in user's id, the app version, password rules and intents that open a downloaded file.
 */
public class UserUtils {

    /** Id of the signed-in user, 0 when nobody is signed in. */
    public static int getUserId() {
        return new AppPreferences(LwgkApplication.appContext).getUserId();
    }

    /** The user id as a key prefix/suffix (same text as getUserId). */
    public static String getUserKey() {
        return String.valueOf(getUserId());
    }

    public static int getVersionCode() {
        return DeviceInfo.getVersionCode();
    }

    public static String getVersionName() {
        return DeviceInfo.getVersionName();
    }

    /** 6 to 20 digits or letters. */
    public static boolean isValidPassword(String password) {
        return password != null && password.matches("[0-9A-Za-z]{6,20}");
    }

    /** The password as sent to the server: its MD5. */
    public static String encryptPassword(String password) {
        return AppPreferences.md5(password);
    }

    public static String md5(String text) {
        return AppPreferences.md5(text);
    }

    /** Hides the soft keyboard so the input method lets go of the finishing activity. */
    public static void release(Activity activity) {
        InputMethodManager imm = (InputMethodManager) activity.getSystemService(Context.INPUT_METHOD_SERVICE);
        View focus = activity.getCurrentFocus();
        if (imm != null && focus != null) {
            imm.hideSoftInputFromWindow(focus.getWindowToken(), 0);
        }
    }

    /** Removes the element itself (not the element at that index). */
    public static void remove(Integer value, List<Integer> list) {
        list.remove(value);
    }

    public static Intent getPdfFileIntent(Context context, String path) {
        return fileIntent(context, path, "application/pdf");
    }

    public static Intent getWordFileIntent(Context context, String path) {
        return fileIntent(context, path, "application/msword");
    }

    public static Intent getExcelFileIntent(Context context, String path) {
        return fileIntent(context, path, "application/vnd.ms-excel");
    }

    public static Intent getPptFileIntent(Context context, String path) {
        return fileIntent(context, path, "application/vnd.ms-powerpoint");
    }

    public static Intent getTextFileIntent(Context context, String path) {
        return fileIntent(context, path, "text/plain");
    }

    public static Intent getImageFileIntent(Context context, String path) {
        return fileIntent(context, path, "image/*");
    }

    public static Intent getZipFileIntent(Context context, String path) {
        return fileIntent(context, path, "application/zip");
    }

    public static Intent getRarFileIntent(Context context, String path) {
        return fileIntent(context, path, "application/x-rar-compressed");
    }

    private static Intent fileIntent(Context context, String path, String type) {
        Intent intent = new Intent(Intent.ACTION_VIEW);
        intent.addCategory(Intent.CATEGORY_DEFAULT);
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_GRANT_READ_URI_PERMISSION);
        Uri uri = FileProvider.getUriForFile(context, "com.welvirex.fileprovider", new File(path));
        intent.setDataAndType(uri, type);
        return intent;
    }
}
