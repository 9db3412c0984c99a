/*
 * Base for activities. On creation it colours the status bar white, scales density to the design
 * width, and reads the home mode and a device id from preferences. Resume and pause are reported
 * to the analytics agent. Destroy closes the loading dialog, releases user helpers and cancels the
 * HTTP client's current call. Toasts are wrapped in runnables and handed to
 * ThreadUtils.runOnUiThread, so callers on any thread can use them. A first back press on the home
 * screen only shows a toast.
 */
package com.welvirex.base;

import android.app.Activity;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.app.AppCompatActivity;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.style.TextAppearanceSpan;

import com.google.gson.Gson;
import com.welvirex.R;
import com.welvirex.constants.PrefKeys;
import com.welvirex.network.HttpClient;
import com.welvirex.session.AppPreferences;
import com.welvirex.travelTest.utils.DensityScaler;
import com.welvirex.travelTest.utils.StatusBarUtil;
import com.welvirex.travelTest.utils.ThreadUtils;
import com.welvirex.travelTest.weight.LoadingDialog;
import com.welvirex.ui.activity.HomeActivity;
import com.welvirex.utils.PreferenceUtils;
import com.welvirex.utils.UserUtils;
import com.umeng.analytics.MobclickAgent;

import java.util.UUID;

import okhttp3.Call;

/**
 * Activity基类
 */
public abstract class BaseActivity extends AppCompatActivity {

    public static final String MESSAGE_KEY = "message";
    public static final String EXTRAS_KEY = "extras";
    public static final String ALERT_KEY = "alert";
    public static final String LIVING_ALERT_KEY = "living_alert";

    private LoadingDialog loadingDialog;
    public Gson gson = new Gson();
    /**
     * Static, so every subclass instance shares one two-second back-press window.
     */
    private static long lastBackPressTime = 0;
    public AppPreferences appCache;
    protected String deviceId;
    protected Integer homeMode;
    private Activity topActivity;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        StatusBarUtil.setStatusBarColorCompat(this, getResources().getColor(R.color.white));
        DensityScaler.adaptToDesignWidth(this, getApplication());
        // Falls back to 1 when nothing is stored. The cast needs the stored value to be an
        // Integer, or a ClassCastException is thrown.
        homeMode = (Integer) PreferenceUtils.get(PrefKeys.KEY_HOME_MORE, 1);
        appCache = new AppPreferences(this);
        // A new random UUID is built as the default on every creation, even when a stored id
        // exists and is the one returned.
        deviceId = (String) PreferenceUtils.get(PrefKeys.KEY_IMEI, UUID.randomUUID().toString());
        topActivity = this;
    }

    @Override
    protected void onResume() {
        super.onResume();
        MobclickAgent.onResume(this);
    }

    @Override
    protected void onPause() {
        super.onPause();
        MobclickAgent.onPause(this);
    }


    @Override
    protected void onDestroy() {
        if (loadingDialog != null) {
            loadingDialog.dismiss();
            loadingDialog = null;
        }
        super.onDestroy();
        UserUtils.release(BaseActivity.this);
        // Cancels the one call the shared HttpClient reports as current, and only if that call is
        // still live.
        Call call = HttpClient.getInstance().getCurrentCall();
        if (call != null && !call.isCanceled()) {
            call.cancel();
        }
        topActivity = null;
    }

    public void showToast(String message) {
        ThreadUtils.runOnUiThread(new ShowToastTask(this, message));
    }

    public void showToastRes(int resId) {
        ThreadUtils.runOnUiThread(new ShowToastResTask(this, resId));
    }


    /**
     * 将[start, end)区间的文字设为黄色样式
     */
    public SpannableString applyYellowSpan(String content, int start, int end) {

        SpannableString spannableString = new SpannableString(content);

        // Needs 0 <= start <= end <= content length, or setSpan throws. For "abcdef" with 1 and 3,
        // only "bc" is styled. Exclusive-exclusive means text typed at either edge stays unstyled.
        spannableString.setSpan(new TextAppearanceSpan(this, R.style.yellow_color_text),
                start, end, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);

        return spannableString;
    }

    /**
     * 将[start, end)区间的文字设为searve_color_text样式
     */
    public SpannableString applySearveSpan(String content, int start, int end) {

        SpannableString spannableString = new SpannableString(content);

        // The same range rules and edge behaviour as applyYellowSpan; only the style resource
        // differs.
        spannableString.setSpan(new TextAppearanceSpan(this, R.style.searve_color_text),
                start, end, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);

        return spannableString;
    }

    @Override
    public void onBackPressed() {
        //判断当前Actitivy是否是HomeActivity
        if ((topActivity instanceof HomeActivity)) {
            // With the first press at time t: the toast shows and t is stored. A press at t+1500
            // (not more than 2000) falls through and leaves. A press at t+2500 shows the toast
            // again.
            if (System.currentTimeMillis() - lastBackPressTime > 2000) {
                showToast("再按一次退出应用");
                lastBackPressTime = System.currentTimeMillis();
                return;
            }
        }
        super.onBackPressed();
    }

    public void showLoading() {
        if (loadingDialog == null) {
            // Built once and reused. hideLoading only dismisses it, so the next showLoading shows
            // the same dialog again.
            loadingDialog = new LoadingDialog(this, R.style.CustomDialog);
            loadingDialog.setCanceledOnTouchOutside(false);
        }
        loadingDialog.show();
    }

    public void hideLoading() {
        if (loadingDialog != null) {
            loadingDialog.dismiss();
        }
    }
}
