package com.welvirex.travelTest.utils;

import android.content.Context;
import android.content.pm.PackageManager;

public class QqUtil {

    /** QQ and its office edition TIM both accept QQ shares. */
    private static final String[] QQ_PACKAGES = {"com.tencent.mobileqq", "com.tencent.tim", "com.tencent.qqlite"};

    public static boolean isQqInstalled(Context context) {
        PackageManager pm = context.getPackageManager();
        for (String name : QQ_PACKAGES) {
            try {
                pm.getPackageInfo(name, 0);
                return true;
            } catch (PackageManager.NameNotFoundException e) {
                // not this one
            }
        }
        return false;
    }
}
