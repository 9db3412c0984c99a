package com.welvirex.travelTest.data;

import android.app.ActivityManager;
import android.content.Context;
import android.os.Build;
import android.os.Environment;
import android.os.StatFs;
import android.text.TextUtils;

import com.welvirex.constants.PrefKeys;
import com.welvirex.utils.PreferenceUtils;

import java.util.UUID;

/**
 * Device figures sent with requests (the "info" header) and the device id sent with answers.
 * Builds on com.welvirex.utils.DeviceInfo: getSdkVersion and formatSize come from there.
 */
public class DeviceInfo extends com.welvirex.utils.DeviceInfo {

    /** System build shown to the user, e.g. "UP1A.231005.007". */
    public static String getRom() {
        return Build.DISPLAY;
    }

    /** Total memory of the device, e.g. "3.7G". */
    public static String getRam(Context context) {
        ActivityManager am = (ActivityManager) context.getSystemService(Context.ACTIVITY_SERVICE);
        ActivityManager.MemoryInfo mi = new ActivityManager.MemoryInfo();
        am.getMemoryInfo(mi);
        return formatSize(mi.totalMem, false);
    }

    /** Android release, e.g. "14". */
    public static String getVersion() {
        return Build.VERSION.RELEASE;
    }

    public static String getModel() {
        return Build.MODEL;
    }

    public static String getBrand() {
        return Build.BRAND;
    }

    /** Memory the system has available now. */
    public static String getAvailableMemory(Context context) {
        ActivityManager am = (ActivityManager) context.getSystemService(Context.ACTIVITY_SERVICE);
        ActivityManager.MemoryInfo mi = new ActivityManager.MemoryInfo();
        am.getMemoryInfo(mi);
        return formatSize(mi.availMem, false);
    }

    /** Total size of the internal data storage. */
    public static String getStorageCapacity(Context context) {
        StatFs stat = new StatFs(Environment.getDataDirectory().getPath());
        return formatSize(stat.getBlockSizeLong() * stat.getBlockCountLong(), false);
    }

    /**
     * The device id: no hardware identifier is read. It is the UUID kept under KEY_IMEI, the same
     * one OkHttpRequester sends, made and stored on first use.
     */
    public static String getImei(Context context) {
        String id = (String) PreferenceUtils.get(PrefKeys.KEY_IMEI, "");
        if (TextUtils.isEmpty(id)) {
            id = UUID.randomUUID().toString();
            PreferenceUtils.put(PrefKeys.KEY_IMEI, id, false);
        }
        return id;
    }
}
