package com.welvirex;

import android.app.Activity;
import android.app.Application;
import android.content.Context;
import android.content.SharedPreferences;

import com.lzy.okgo.OkGo;
import com.lzy.okserver.OkDownload;
import com.umeng.commonsdk.UMConfigure;
import com.umeng.socialize.PlatformConfig;
import com.welvirex.constants.AppConfig;
import com.welvirex.utils.ActivityTracker;
import com.welvirex.utils.CrashHandler;

import cn.jpush.android.api.JPushInterface;

/**
 * The application: holds the app-wide context, the shared "textSize"/download-state preferences and
 * the hand-off values that screens pass to each other through static fields.
 */
public class LwgkApplication extends Application {

    /** The application context under each name the screens use. */
    public static Context appContext;
    public static Context context;
    public static Context instance;

    /** The activity in front, set by the base activities. */
    public static Activity currentActivity;

    /** One preferences file (text size, per-file download state) and its editor, under each name. */
    public static SharedPreferences preferences;
    public static SharedPreferences sharedPreferences;
    public static SharedPreferences sp;
    public static SharedPreferences.Editor editor;
    public static SharedPreferences.Editor prefsEditor;
    public static SharedPreferences.Editor appEditor;
    public static SharedPreferences.Editor sharedPreferencesEditor;

    /** Video screen state: 2 when leaving the full-screen player. */
    public static int videoScreenState;

    /** Home tab to return to. */
    public static int currentTab;
    public static int pageState;

    /** Course id / entry type handed to the course screens. */
    public static int courseId;
    public static int courseType;
    public static int currentCourseId;
    public static int currentCourseType;
    public static int detailCourseId;
    public static int detailEntityType;
    public static int courseSourceType;
    public static int courseEntryType;
    public static int classEntryType;
    public static int detailEntryType;
    public static int sourceType;
    public static int videoType;

    /** Suffix of the answer-record keys. */
    public static String answerKeySuffix = "";

    /** Video play mode of the analysis screens. */
    public static int playType;

    /** Last paid course, for the pay-success screens. */
    public static int payCourseId;
    public static int payCourseType;
    public static String payCourseName;
    public static int payStatus;
    public static int payState;
    public static int videoPayStatus;
    public static int videoPayState;
    public static int paymentState;
    public static int payType;
    public static int payEntryCode;
    public static int wxPayRequestCode;
    public static int payCode;
    public static int payFrom;
    public static String payOrderNo;
    public static String payExternalNo;

    /** H5 pay call-back state of the activity pages. */
    public static int jsCallbackState;
    public static int jsCallbackCode;

    /** Saved course filters ("" and -1 when nothing is chosen). */
    public static String priceFilterText = "";
    public static String sbtFilterText = "";
    public static String examAreaFilterText = "";
    public static String sbtId = "";
    public static int priceIndex = -1;
    public static int examAreaIndex = -1;

    /** Group-buy order id. */
    public static String orderNumber;

    /** Last websocket text (a MarqueeViewBeen notice), read once by the mall's and the course pages' marquees. */
    public static String lastMessage;

    public static Context getContext() {
        return appContext;
    }

    public static Context getInstance() {
        return appContext;
    }

    public static Context getAppContext() {
        return appContext;
    }

    @Override
    public void onCreate() {
        super.onCreate();
        appContext = getApplicationContext();
        context = appContext;
        instance = appContext;

        preferences = getSharedPreferences("lwgk_config", Context.MODE_PRIVATE);
        sharedPreferences = preferences;
        sp = preferences;
        editor = preferences.edit();
        prefsEditor = editor;
        appEditor = editor;
        sharedPreferencesEditor = editor;

        AppConfig.updateBaseUrl();
        CrashHandler.getInstance().init(this);

        OkGo.getInstance().init(this);
        OkDownload.getInstance().setFolder(getExternalFilesDir(null) + "/download_path/");

        registerActivityLifecycleCallbacks(new ActivityTracker());

        UMConfigure.init(this, AppConfig.APP_KEY, AppConfig.CHANNEL_NAME, UMConfigure.DEVICE_TYPE_PHONE, "");
        PlatformConfig.setWeixin("YOUR_WECHAT_APP_ID", "YOUR_WECHAT_APP_SECRET");
        PlatformConfig.setQQZone("YOUR_QQ_APP_ID", "YOUR_QQ_APP_KEY");
        PlatformConfig.setSinaWeibo("YOUR_WEIBO_APP_KEY", "YOUR_WEIBO_APP_SECRET", "http://sns.whalecloud.com");
        JPushInterface.init(this);
    }
}
