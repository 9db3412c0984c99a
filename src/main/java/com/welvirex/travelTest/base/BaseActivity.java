/*
 * Base for the app's activities. onCreate applies the theme, reads three stored integer settings,
 * scales density, colours the status bar, inflates the subclass layout, binds views, records the
 * activity as current and on the activity stack, requests missing runtime permissions, then calls
 * initData and initView in that order. Start and stop register and unregister with the default
 * EventBus when the subclass opts in, while resume and pause report to the analytics agent. Stop
 * and destroy clear the shared current-activity reference only while it still points here, and
 * they close the loading dialog.
 */
package com.welvirex.travelTest.base;

import android.Manifest;
import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.Color;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.support.annotation.ColorInt;
import android.support.annotation.LayoutRes;
import android.support.v4.app.ActivityCompat;
import android.support.v4.content.ContextCompat;
import android.support.v7.app.AppCompatActivity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;

import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.welvirex.LwgkApplication;
import com.welvirex.R;
import com.welvirex.constants.PrefKeys;
import com.welvirex.travelTest.utils.ActivityStack;
import com.welvirex.travelTest.utils.DensityScaler;
import com.welvirex.travelTest.utils.StatusBarUtil;
import com.welvirex.travelTest.utils.ToastUtil;
import com.welvirex.travelTest.weight.LoadingDialog;
import com.welvirex.ui.activity.HomeActivity;
import com.welvirex.utils.PreferenceUtils;
import com.umeng.analytics.MobclickAgent;
import com.umeng.socialize.UMShareAPI;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;

/**
 * Activity 基类  添加了 EventBus
 *
 */
public abstract class BaseActivity extends AppCompatActivity {
    protected Activity activity;
    private Unbinder unbinder;
    private   List<String> mpermissionList;
    public View contentView;
    public Integer sortMode, downloadMode;
    protected Integer networkMode;


    public abstract int getLayoutId();

    public abstract void initData(Bundle savedInstanceState);

    public abstract void initView();

    public abstract void clearResources();

    public abstract void initTheme();

    public abstract boolean usesEventBus();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // Themes are set before super.onCreate so they take effect when the window is created;
        // initTheme runs after the base theme and can override it.
        setTheme(R.style.AppTheme);
        initTheme();
        super.onCreate(savedInstanceState);
        // The second argument is the default handed to PreferenceUtils.get, and the result is cast
        // to Integer.
        sortMode = (Integer) PreferenceUtils.get(PrefKeys.KEY_HOME_MORE, 1);
        downloadMode = (Integer) PreferenceUtils.get(PrefKeys.KEY_CAUSE_MODULE, 0);
        networkMode = (Integer) PreferenceUtils.get(PrefKeys.KEY_TEACHER_MODULE, 1);
        DensityScaler.adaptToDesignWidth(this, getApplication());
        activity = this;
        StatusBarUtil.setStatusBarColorCompat(this, getResources().getColor(R.color.white));
        setLayout(getLayoutId());
        // Binding must follow setLayout, since it looks up views in the inflated content.
        unbinder = ButterKnife.bind(this);
        ActivityStack.pushActivity(this);
        LwgkApplication.currentActivity=this;
        requestPermissionsIfNeeded(permissions);
        initData(savedInstanceState);
        initView();
    }

    @SuppressLint("ResourceType")
    protected void setLayout(@LayoutRes int layoutId) {
        // A layout id of 0 or below skips inflation, leaving contentView null and no content view
        // set.
        if (layoutId <= 0) {
            return;
        }
        contentView = LayoutInflater.from(this).inflate(layoutId, null);
        setContentView(contentView);

    }

    @Override
    protected void onStart() {
        super.onStart();
        // usesEventBus should return the same value here and in onStop so registration and
        // unregistration stay paired.
        if (usesEventBus()) {
            EventBus.getDefault().register(this);
        }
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
    protected void onStop() {
        if (usesEventBus()) {
            // Sticky events are removed from the whole default bus, not only those for this
            // subscriber.
            EventBus.getDefault().removeAllStickyEvents();
            EventBus.getDefault().unregister(this);
        }
        // Cleared only when no other activity has already replaced the reference.
        if (LwgkApplication.currentActivity == this) {
            LwgkApplication.currentActivity=null;
        }
        if (!(loadingDialog == null)) {
            if (loadingDialog.isShowing()) {
                loadingDialog.dismiss();
            }
        }
        super.onStop();
    }

    @Override
    protected void onDestroy() {
        clearResources();
        if (LwgkApplication.currentActivity == this) {
            LwgkApplication.currentActivity=null;
        }
        // HomeActivity is not passed to ActivityStack.finishActivity here, but every other
        // activity is.
        if (!(this.activity instanceof HomeActivity)) {
            ActivityStack.finishActivity(this.activity);
        }
        // After this, the navigation helpers that build intents from activity have a null context.
        this.activity = null;
        if (unbinder != null)
            unbinder.unbind();
        UMShareAPI.get(this).release();

        if (loadingDialog != null) {
            loadingDialog.dismiss();
            loadingDialog = null;
        }

        super.onDestroy();
    }


    /**
     * 跳转 intent
     * 针对无参数的Intent
     *
     * @param clz
     */
    public void navigateTo(Class<?> clz) {
        startActivity(new Intent(this.activity, clz));
    }

    /**
     * isFinish is unboxed, so passing null throws NullPointerException.
     */
    public void navigateAndClose(Class<?> clz, Boolean isFinish) {
        startActivity(new Intent(this.activity, clz));
        if (isFinish) {
            ActivityStack.finishActivity(this.activity);
        }
    }

    /**
     * 传递bundle 至目标Activity
     *
     * @param key    bundle中数据对应的键值
     * @param bundle 携带的数据
     * @param clz    目标Activity
     */
    public final void navigateWithBundle(String key, Bundle bundle, Class<?> clz) {
        Intent intent = new Intent(this.activity, clz);
        intent.putExtra(key, bundle);
        startActivity(intent);
    }

    private static long lastClickTime;

    /**
     * Returns true only when at least 1000 ms have passed since the previous call from any
     * activity, because lastClickTime is static and reset on every call. The first call returns
     * true. Calls at 0, 500 and 1200 ms give true, false and false, since 1200 - 500 = 700 is
     * under the interval.
     */
    public static boolean isFastClick() {
        long time = System.currentTimeMillis();
        boolean flag = time - lastClickTime >= DOUBLE_CLICK_INTERVAL_MS;
        lastClickTime = time;
        return flag;
    }

    /**
     * 防止重复点击间隔
     */
    private static final int DOUBLE_CLICK_INTERVAL_MS = 1000;


    /**
     * 第三方登录、分享等相关
     *
     * @param requestCode
     * @param resultCode
     * @param data
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // The result is passed on to the share SDK after the default handling.
        UMShareAPI.get(this).onActivityResult(requestCode, resultCode, data);
    }


    public LoadingDialog loadingDialog;

    public void showLoading() {
        // The dialog is created once and reused, and touching outside it does not cancel it.
        if (loadingDialog == null) {
            loadingDialog = new LoadingDialog(this, R.style.CustomDialog);
            loadingDialog.setCanceledOnTouchOutside(false);
        }
        // Showing is skipped once the activity is destroyed.
        if (!isDestroyed()) {
            loadingDialog.show();
        }
    }

    public void dismissLoading() {
        if (loadingDialog != null)
            loadingDialog.dismiss();
    }

    /**
     * 网络连接判断
     */
    public boolean isNetworkAvailable() {
        // Returns false and shows a toast when the service is missing, when no network is active,
        // or when the active one is neither connected nor connecting.
        ConnectivityManager manager = (ConnectivityManager) this.getSystemService(Context.CONNECTIVITY_SERVICE);
        if (manager == null) {
            ToastUtil.showShortToast("你的网络不给力，请稍后再试");
        } else {
            NetworkInfo networkinfo = manager.getActiveNetworkInfo();
            if (networkinfo == null || !networkinfo.isConnectedOrConnecting()) {
                ToastUtil.showShortToast("你的网络不给力，请稍后再试");
            } else {
                return true;
            }

        }

        return false;

    }

    private static final int REQUEST_PERMISSION_SINGLE = 100;

    private static final int REQUEST_PERMISSION_MULTI = 101;

    private String[] permissions = {
            Manifest.permission.CAMERA,
            Manifest.permission.WRITE_EXTERNAL_STORAGE,
            Manifest.permission.READ_EXTERNAL_STORAGE,
            Manifest.permission.ACCESS_COARSE_LOCATION,
    };

    /**
     * Collects only the permissions not yet granted and asks for them in one batch. Below Android
     * 6.0 nothing is requested. The list is reused across calls and cleared first.
     */
    protected void requestPermissionsIfNeeded(String[] mPermissions) {
        if (mpermissionList == null) {
            mpermissionList = new ArrayList<>();
        } else {
            mpermissionList.clear();
        }

        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            for (int i = 0; i < mPermissions.length; i++) {
                if (ContextCompat.checkSelfPermission(this, mPermissions[i]) != PackageManager.PERMISSION_GRANTED) {
                    mpermissionList.add(mPermissions[i]);
                }
            }
            if (!mpermissionList.isEmpty()) {
                ActivityCompat.requestPermissions(this, mpermissionList.toArray(new String[mpermissionList.size()]),REQUEST_PERMISSION_MULTI);
            }
        }
    }

    /**
     * 检查权限 无权限的话主动请求
     */
    protected boolean requestPermission(String permission) {
        // Returns true when the permission is already granted or below Android 6.0. Otherwise it
        // starts a request and returns false, and the outcome arrives in
        // onRequestPermissionsResult.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            if (ContextCompat.checkSelfPermission(this, permission) != PackageManager.PERMISSION_GRANTED) {
                ActivityCompat.requestPermissions(this, new String[] { permission }, REQUEST_PERMISSION_SINGLE);
                return false;
            } else {
                return true;
            }
        }else {
            return true;
        }
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // Only the single-permission request code is acted on; results for the batch request code
        // pass through with no further handling here.
        if (requestCode == REQUEST_PERMISSION_SINGLE) {
            // Empty result arrays mean the request was interrupted, and nothing is done then.
            if (grantResults.length == 0) {
                return;
            }
            if (permissions.length == 0) {
                return;
            }
            if (grantResults[0] != PackageManager.PERMISSION_GRANTED) {
                // 权限被拒绝且勾选了不再提示
                if (!ActivityCompat.shouldShowRequestPermissionRationale(this, permissions[0])) {
                    // Opens this app's system settings page so the user can grant the permission
                    // by hand.
                    Intent   intent = new Intent();
                    intent.setAction(android.provider.Settings.ACTION_APPLICATION_DETAILS_SETTINGS);
                    Uri uri = Uri.parse("package:" + getPackageName());
                    intent.setData(uri);
                    startActivity(intent);
                }
            }
        }
    }


    /**
     * 设置沉浸式状态栏
     *
     * @param color
     */
    public void setStatusBar(@ColorInt int color) {
        Window window = getWindow();

        // API 28 and up lets the window extend into the cutout's short edges. API 21 and up sets
        // the given status bar colour and a white navigation bar. On API 19–20 only the
        // translucent status flag is set and the colour argument goes unused.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) {
                WindowManager.LayoutParams lp = window.getAttributes();
                lp.layoutInDisplayCutoutMode = WindowManager.LayoutParams.LAYOUT_IN_DISPLAY_CUTOUT_MODE_SHORT_EDGES;
                window.setAttributes(lp);
            }
            window.setStatusBarColor(color);
            window.setNavigationBarColor(Color.WHITE);


        } else if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
            WindowManager.LayoutParams winParams = window.getAttributes();
            final int bits = WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS;
            winParams.flags |= bits;
            window.setAttributes(winParams);
        }
    }
}
