package com.welvirex.travelTest.shenlun.utils;

import android.content.Context;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;

import com.welvirex.LwgkApplication;

/**
 * Password rule of the register/bind screens (6 to 20 digits or letters) and the installed
 * version shown beside it on the settings and about screens.
 */
public class PasswordValidator {

    private PasswordValidator() {
    }

    public static boolean isValid(String password) {
        return ValidateUtils.validate(password);
    }

    public static int getVersionCode() {
        PackageInfo info = packageInfo();
        return info == null ? 0 : info.versionCode;
    }

    public static String getVersionName() {
        PackageInfo info = packageInfo();
        return info == null || info.versionName == null ? "" : info.versionName;
    }

    private static PackageInfo packageInfo() {
        Context context = LwgkApplication.appContext;
        if (context == null) {
            return null;
        }
        try {
            return context.getPackageManager().getPackageInfo(context.getPackageName(), 0);
        } catch (PackageManager.NameNotFoundException e) {
            return null;
        }
    }
}
