/*
 * Settings screen. initViews shows the cache size, the push state and a login or logout label,
 * then starts a version check. The push switch toggles JPush and saves the choice. One click
 * handler routes the rows to closing the screen, cache clearing, a version dialog, a feedback
 * request, the about page, or login and logout. hasNewVersion and updateUrl are never assigned in
 * this class after initialization, so the version dialog reads whatever they hold when the row is
 * tapped.
 */
package com.welvirex.travelTest.shenlun.activity.mine;

import com.welvirex.constants.AppConfig;
import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import cn.jpush.android.api.JPushInterface;

import com.welvirex.R;
import com.welvirex.session.AppPreferences;
import com.welvirex.travelTest.shenlun.base.BaseActivity;
import com.welvirex.travelTest.shenlun.utils.CacheUtils;
import com.welvirex.travelTest.shenlun.utils.DialogUtils;
import com.welvirex.travelTest.shenlun.utils.SharedPrefs;
import com.welvirex.ui.activity.LoginActivity;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.request.GetRequest;
import com.lzy.okgo.request.PostRequest;
import com.sevenheaven.iosswitch.ShSwitchView;

public class SettingsActivity extends BaseActivity {
    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.switch_view1)
    ShSwitchView switchView1;
    @BindView(R.id.tv_cache)
    TextView tvCache;
    @BindView(R.id.tv_version_info)
    TextView tvVersionInfo;
    @BindView(R.id.login_quit)
    Button loginQuit;
    String cacheSize;
    String updateUrl;
    /**
     * Starts false, so until something sets it the version row shows the no-update message with a
     * single button.
     */
    boolean hasNewVersion = false;
    /**
     * Cached in initViews from the "isLogin" preference; both the button label and logout() use
     * this snapshot rather than a fresh read.
     */
    private boolean loggedIn;
    private AppPreferences userHelper;
    private String token;

    @Override
    public int getLayoutId() {
        return R.layout.activity_settings;
    }

    @Override
    public void initViews() {
        userHelper = new AppPreferences(SettingsActivity.this);
        token = userHelper.getToken();
        tvTitle.setText("系统设置");

        // If the cache size lookup throws, the failure is ignored and tvCache keeps its layout
        // text.
        try {
            cacheSize = CacheUtils.getCacheSize(getApplicationContext());
            tvCache.setText(cacheSize);
        } catch (Exception e) {
        }

        // Push counts as on when the "push" preference was never saved.
        switchView1.setOn(SharedPrefs.getBoolean2(SettingsActivity.this, "push", true));
        loggedIn = SharedPrefs.getBoolean2(SettingsActivity.this, "isLogin", false);
        if (loggedIn) {
            loginQuit.setText("退出登录");
        } else {
            loginQuit.setText("去登录");
        }
        // Runs last in setup; the request is asynchronous and tagged with this activity.
        checkVersion();
    }

    @Override
    public void initListeners() {
        switchView1.setOnSwitchStateChangeListener(this::setPushEnabled);
    }

    /**
     * Applies the switch state to JPush first, then saves it under "push" so the next initViews
     * shows the same state.
     */
    private void setPushEnabled(boolean isON) {
        if (isON) {
            JPushInterface.resumePush(getApplicationContext());
        } else {
            JPushInterface.stopPush(getApplicationContext());
        }
        SharedPrefs.putBoolean2(SettingsActivity.this, "push", isON);
    }

    @OnClick({R.id.rl_back, R.id.rl_clear_cache, R.id.rl_feedback, R.id.rl_version, R.id.tv_aboutus, R.id.login_quit})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.rl_back:
                finish();
                break;
            case R.id.rl_clear_cache:
                clearCache();
                break;
            case R.id.rl_version:
                AlertDialog.Builder builder = new AlertDialog.Builder(SettingsActivity.this);
                // The update button opens updateUrl; the cancel and no-update buttons pass null
                // listeners, which just dismiss the dialog.
                if (hasNewVersion) {
                    builder.setMessage("有新的版本，是否要更新？").setNegativeButton("取消", null).setPositiveButton("马上更新",
                            (dialog1, which) -> openUpdateUrl(dialog1, which)).show();
                } else {
                    builder.setMessage("当前版本已是最新版本，无需更新").setPositiveButton("好的", null).show();
                }
                break;
            case R.id.login_quit:
                logout();
                break;
            // Posts to the login-check endpoint with the token read from AppPreferences at click
            // time, not the token field; FeedbackCallback handles the reply.
            case R.id.rl_feedback:
                ((PostRequest) ((PostRequest) OkGo.post(AppConfig.host("http://api.courses.example/courseSys/app/user/isLogin")).tag(this))
                        .headers("token", userHelper.getToken()))
                        .execute(new FeedbackCallback(this));
                break;
            case R.id.tv_aboutus:
                Intent intent = new Intent(this, AboutMeActivity.class);
                startActivity(intent);
                break;
        }
    }

    private void openUpdateUrl(DialogInterface dialog1, int which) {
        // Wraps updateUrl in an ACTION_VIEW intent, and the system picks an activity that can
        // handle the URI.
        Uri uri = Uri.parse(updateUrl);
        Intent intent = new Intent(Intent.ACTION_VIEW, uri);
        startActivity(intent);
    }

    private void logout() {
        // Logged-in users get a cancel/confirm dialog whose confirm handling is in
        // SettingsLogoutListener; otherwise LoginActivity starts and this screen finishes.
        if (loggedIn) {
            DialogUtils.showDialog(SettingsActivity.this, "提示", "确认要退出吗?", "取消", "确定", false, new SettingsLogoutListener(this));
        } else {
            Intent intent = new Intent(SettingsActivity.this, LoginActivity.class);
            startActivity(intent);
            finish();
        }
    }

    private void clearCache() {
        try {
            // Recomputed so the dialog shows the current cache rather than the value from
            // initViews; if the lookup throws, no dialog appears.
            cacheSize = CacheUtils.getCacheSize(getApplicationContext());
            DialogUtils.showDialog(SettingsActivity.this, "清理缓存", "缓存文件大小为" + cacheSize + ",确定是否清空", "取消", "确定", false,
                    new SettingsClearCacheListener(this));
        } catch (Exception e) {
        }
    }

    /**
     * Sends a GET to the latest-version endpoint, and SettingsVersionCallback receives the result.
     */
    private void checkVersion() {
        ((GetRequest) OkGo.get(AppConfig.host("http://api.courses.example/courseSys/app/version/latestVer?productId=2&type=0")).tag(this))
                .execute(new SettingsVersionCallback(this));
    }

}
