/*
 * Handles uncaught exceptions for the whole process; init saves the previous default handler and
 * installs this singleton. On a crash it gathers package version and android.os.Build fields and
 * stores them with the stack trace in AppPreferences and, if storage is mounted, a timestamped
 * file. It then shows a toast, waits one second and kills the process. init must run first,
 * because handleException and the toast use its context.
 */
package com.welvirex.utils;

import android.content.Context;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.os.Build;
import android.os.Environment;

import com.welvirex.session.AppPreferences;
import com.welvirex.travelTest.utils.ActivityStack;

import java.io.File;
import java.io.FileOutputStream;
import java.io.PrintWriter;
import java.io.StringWriter;
import java.io.Writer;
import java.lang.reflect.Field;
import java.text.DateFormat;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.HashMap;
import java.util.Map;

public class CrashHandler implements Thread.UncaughtExceptionHandler {
    Context context;
    public static final String TAG = "CrashHandler";
    /**
     * Handler installed before init, used only when handleException returns false.
     */
    private Thread.UncaughtExceptionHandler defaultHandler;

    private static CrashHandler INSTANCE = new CrashHandler();

    /**
     * Filled by collectDeviceInfo and read by saveCrashInfo; collecting again overwrites keys of
     * the same name.
     */
    private Map<String, String> deviceInfo = new HashMap<String, String>();

    private DateFormat dateFormat = new SimpleDateFormat("yyyy-MM-dd-HH-mm-ss");

    private CrashHandler() {
    }

    public static CrashHandler getInstance() {
        return INSTANCE;
    }

    public void init(Context context) {
        this.context = context;

        // The old handler is read before this one replaces it, so crashes can still be passed on
        // to it.
        defaultHandler = Thread.getDefaultUncaughtExceptionHandler();
        Thread.setDefaultUncaughtExceptionHandler(this);
    }

    @Override
    public void uncaughtException(Thread thread, Throwable ex) {
        // handleException returns false only for a null throwable; with no previous handler, that
        // case also takes the kill path.
        if (!handleException(ex) && defaultHandler != null) {
            defaultHandler.uncaughtException(thread, ex);
        } else {
            try {
                // The pause lets the toast thread run before the process is killed.
                Thread.sleep(1000);
            } catch (InterruptedException e) {

            }
            ActivityStack.finishAllActivities();
            android.os.Process.killProcess(android.os.Process.myPid());
            System.exit(0);
        }
    }

    private boolean handleException(Throwable ex) {
        if (ex == null) {
            return false;
        }
        collectDeviceInfo(context);
        saveCrashInfo(ex);
        new CrashToastThread(this).start();
        return true;
    }

    public void collectDeviceInfo(Context context) {
        try {
            PackageManager pm = context.getPackageManager();
            PackageInfo pi = pm.getPackageInfo(context.getPackageName(),
                    PackageManager.GET_ACTIVITIES);
            if (pi != null) {
                // A missing versionName is stored as the text "null"; the name is also saved to
                // AppPreferences.
                String versionName = pi.versionName == null ? "null"
                        : pi.versionName;
                String versionCode = pi.versionCode + "";


                deviceInfo.put("versionName", versionName);
                deviceInfo.put("versionCode", versionCode);

                deviceInfo.put("systemCode", android.os.Build.VERSION.RELEASE+";");

                AppPreferences.setVersionName(versionName);


            }
        } catch (PackageManager.NameNotFoundException e) {
        }
        // Reads every declared field of Build statically; a field whose read or toString throws,
        // such as one holding null, is skipped.
        Field[] fields = Build.class.getDeclaredFields();
        for (Field field : fields) {
            try {
                field.setAccessible(true);
                deviceInfo.put(field.getName(), field.get(null).toString());
            } catch (Exception e) {
            }
        }

    }

    private String saveCrashInfo(Throwable ex) {
        StringBuffer sb = new StringBuffer();
        for (Map.Entry<String, String> entry : deviceInfo.entrySet()) {
            String key = entry.getKey();
            String value = entry.getValue();
            // Each entry becomes "key=value" plus newline and tab, in HashMap order.
            sb.append(key + "=" + value + "\n\t");
        }

        Writer writer = new StringWriter();
        PrintWriter printWriter = new PrintWriter(writer);
        ex.printStackTrace(printWriter);
        Throwable cause = ex.getCause();
        while (cause != null) {
            cause.printStackTrace(printWriter);
            cause = cause.getCause();
        }
        printWriter.close();

        String result = writer.toString();
        sb.append(result);

        // Saved to preferences before any file work, so it is kept even if the file write fails.
        AppPreferences.setCrashLog(sb.toString());

        try {
            long timestamp = System.currentTimeMillis();
            String requestTime = dateFormat.format(new Date());

            // The name is a fixed prefix, the date as yyyy-MM-dd-HH-mm-ss, the epoch millis and
            // ".log".
            String fileName = "示例应用" + "bug-" + requestTime + "-" + timestamp + ".log";

            if (Environment.getExternalStorageState().equals(
                    Environment.MEDIA_MOUNTED)) {
                File dir = new File("/sdcard/crash/");
                dir.mkdirs();

                if (!dir.exists()) {
                    dir.mkdirs();
                }

                FileOutputStream fos = new FileOutputStream("/sdcard/crash/" + fileName);

                fos.write(sb.toString().getBytes());

                fos.close();
            }
            // The name is returned even when storage was not mounted and nothing was written; any
            // exception yields null, and handleException ignores the result.
            return fileName;
        } catch (Exception e) {
        }
        return null;
    }

}
