/*
 * Builds the settings screen. onCreate measures the internal and external cache folders, shows the
 * version name and the stored push preference, and wires each row to a listener class that holds
 * this activity. It then hides the account rows for signed-out users and posts a request for the
 * latest version. downloadApk, openNotificationSettings and isNotificationEnabled are
 * package-visible so code outside this class can call them. onDestroy closes any dialog still held
 * in the dialog field.
 */
package com.welvirex.ui.activity;

import android.app.Dialog;
import android.app.DownloadManager;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Environment;
import android.provider.Settings;
import android.support.v4.app.NotificationManagerCompat;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import com.sevenheaven.iosswitch.ShSwitchView;
import com.welvirex.R;
import com.welvirex.base.BaseActivity;
import com.welvirex.constants.AppConfig;
import com.welvirex.network.HttpClient;
import com.welvirex.session.AppPreferences;
import com.welvirex.travelTest.utils.StatusBarUtil;
import com.welvirex.utils.Dialogs;
import com.welvirex.utils.RequestBodies;
import com.welvirex.utils.UserUtils;

import java.io.File;
import java.text.DecimalFormat;

/**
 * 系统设置: cache size and clearing, push switch, version check and update download, about us,
 * account cancellation and sign out. The rows are wired to the helpers of this package.
 */
public class SettingActivity extends BaseActivity {

    TextView cacheSizeText;
    TextView versionInfoText;
    ShSwitchView pushSwitch;
    /**
     * Cache size shown when the screen opened, e.g. "12.50KB".
     */
    String cacheSize;
    /**
     * Set by VersionCallback: whether the server offers a newer version, and its file address.
     */
    boolean notifyEnabled;
    String channelSeed;
    /**
     * Created in onCreate before the push state and login state are read from it.
     */
    AppPreferences userSettings;
    Dialog dialog;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        StatusBarUtil.setStatusBarColorCompat(this, getResources().getColor(R.color.white));
        setContentView(R.layout.activity_setting);
        userSettings = new AppPreferences(this);
        TextView baseView = (TextView) findViewById(R.id.base_view);
        baseView.setText("系统设置");
        cacheSizeText = (TextView) findViewById(R.id.tv_cache);
        versionInfoText = (TextView) findViewById(R.id.tv_version_info);
        pushSwitch = (ShSwitchView) findViewById(R.id.switch_push);

        // The size is computed once and kept in cacheSize, so the confirmation text shows the size
        // as it was when the screen opened.
        cacheSize = getCacheSize(getApplicationContext());
        cacheSizeText.setText(cacheSize);
        versionInfoText.setText(UserUtils.getVersionName());
        // The switch starts from the stored preference, not from the system notification state
        // that isNotificationEnabled reports.
        pushSwitch.setOn(userSettings.isSendsEnabled());
        pushSwitch.setOnSwitchStateChangeListener(new PushSwitchListener(this));

        findViewById(R.id.rl_clear_cache).setOnClickListener(new CacheRowClickListener(this));
        findViewById(R.id.rl_version).setOnClickListener(new VersionCheckClickListener(this));
        findViewById(R.id.rl_about).setOnClickListener(new AboutRowClickListener(this));
        View cancelAccountRow = findViewById(R.id.rl_cancel_account);
        View logoutButton = findViewById(R.id.tv_logout);
        cancelAccountRow.setOnClickListener(new ClearCacheClickListener(this));
        logoutButton.setOnClickListener(new LogoutClickListener(this));
        // Settings opens without a login; account rows are shown only to a signed-in user.
        if (!userSettings.isLoggedIn()) {
            cancelAccountRow.setVisibility(View.GONE);
            logoutButton.setVisibility(View.GONE);
        }
        // The version request is sent on every opening, after all views and listeners are bound.
        checkVersion();
    }

    private void checkVersion() {
        String url = AppConfig.BASE_URL + "app/version/latestVer";
        HttpClient.getInstance().post(url, new VersionCallback(this), RequestBodies.emptyBody());
    }

    /**
     * Downloads the installer in the background through the system download manager.
     */
    void downloadApk(String url) {
        // A null or empty URL does nothing and shows no toast.
        if (TextUtils.isEmpty(url)) {
            return;
        }
        showToast("后台下载安装包，请稍后安装...");
        DownloadManager.Request request = new DownloadManager.Request(Uri.parse(url));
        request.setTitle(getString(R.string.app_name));
        request.setNotificationVisibility(DownloadManager.Request.VISIBILITY_VISIBLE_NOTIFY_COMPLETED);
        // The file name is the text after the last '/', so ".../app.apk" gives "app.apk". A URL
        // with no '/' keeps the whole string, because lastIndexOf returns -1 and the substring
        // starts at 0.
        request.setDestinationInExternalFilesDir(this, Environment.DIRECTORY_DOWNLOADS,
                url.substring(url.lastIndexOf("/") + 1));
        DownloadManager downloadManager = (DownloadManager) getSystemService(Context.DOWNLOAD_SERVICE);
        // enqueue returns at once; the system download service carries on even if this screen
        // closes.
        downloadManager.enqueue(request);
    }

    static boolean isNotificationEnabled(Context context) {
        return NotificationManagerCompat.from(context).areNotificationsEnabled();
    }

    /**
     * Opens the system notification settings of this app.
     */
    void openNotificationSettings() {
        Intent intent = new Intent();
        // Android O and later use the APP_PACKAGE extra. Lollipop up to O uses the app_package and
        // app_uid extras. Older versions fall back to the app details page.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            intent.setAction("android.settings.APP_NOTIFICATION_SETTINGS");
            intent.putExtra("android.provider.extra.APP_PACKAGE", getPackageName());
        } else if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            intent.setAction("android.settings.APP_NOTIFICATION_SETTINGS");
            intent.putExtra("app_package", getPackageName());
            intent.putExtra("app_uid", getApplicationInfo().uid);
        } else {
            intent.setAction(Settings.ACTION_APPLICATION_DETAILS_SETTINGS);
            intent.setData(Uri.fromParts("package", getPackageName(), null));
        }
        // NEW_TASK lets the settings screen open in its own task.
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        startActivity(intent);
    }

    /**
     * Size of the folders CacheSizeUtils.clearAllCache empties: the internal cache and, when
     * mounted, the external cache.
     */
    static String getCacheSize(Context context) {
        long size = getFolderSize(context.getCacheDir());
        if (Environment.MEDIA_MOUNTED.equals(Environment.getExternalStorageState())) {
            size += getFolderSize(context.getExternalCacheDir());
        }
        return formatSize(size);
    }

    private static long getFolderSize(File file) {
        // A null folder, such as getExternalCacheDir returning null when storage is unavailable,
        // or a missing path counts as 0.
        if (file == null || !file.exists()) {
            return 0;
        }
        if (!file.isDirectory()) {
            return file.length();
        }
        long size = 0;
        File[] children = file.listFiles();
        // listFiles returns null for an unreadable directory, and such a directory then adds 0.
        if (children != null) {
            for (File child : children) {
                size += getFolderSize(child);
            }
        }
        return size;
    }

    /**
     * 0 gives "0KB", 1536 gives "1.50KB", 3 MB gives "3.00MB".
     */
    private static String formatSize(long size) {
        if (size == 0) {
            return "0KB";
        }
        // The unit is chosen before rounding, so 1048575 bytes, about 1023.999 KB, prints as
        // "1024.00KB", and 100 bytes prints as "0.10KB".
        DecimalFormat format = new DecimalFormat("0.00");
        double kiloByte = size / 1024D;
        if (kiloByte < 1024) {
            return format.format(kiloByte) + "KB";
        }
        double megaByte = kiloByte / 1024D;
        if (megaByte < 1024) {
            return format.format(megaByte) + "MB";
        }
        // Sizes of 1024 MB or more are shown in GB, with no larger unit.
        return format.format(megaByte / 1024D) + "GB";
    }

    /**
     * It is public, returns void and takes a single View, which is the signature android:onClick
     * requires.
     */
    public void onBack(View view) {
        finish();
    }

    @Override
    protected void onDestroy() {
        // The dialog is dismissed before super.onDestroy, so it does not outlive the activity's
        // window.
        if (dialog != null && dialog.isShowing()) {
            dialog.dismiss();
        }
        super.onDestroy();
    }

    /**
     * The cache row asks first; ClearCacheConfirmListener clears on confirm.
     */
    static class CacheRowClickListener implements View.OnClickListener {
        final SettingActivity activity;

        CacheRowClickListener(SettingActivity activity) {
            this.activity = activity;
        }

        @Override
        public void onClick(View view) {
            // The message includes the size captured in onCreate, for example
            // "缓存文件大小为12.50KB,确定清空吗?".
            Dialogs.showTwoButtonDialog(activity, "缓存文件大小为" + activity.cacheSize + ",确定清空吗?", "确定", "取消",
                    new ClearCacheConfirmListener(activity)).show();
        }
    }

    static class AboutRowClickListener implements View.OnClickListener {
        final SettingActivity activity;

        AboutRowClickListener(SettingActivity activity) {
            this.activity = activity;
        }

        @Override
        public void onClick(View view) {
            // Starts AboutMeActivity on top of settings, which stays on the back stack.
            activity.startActivity(new Intent(activity, AboutMeActivity.class));
        }
    }
}
