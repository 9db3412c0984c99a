/*
 * Base screen that sets up shared state in a fixed order. It colours the status bar, forces the
 * local theme to non-night, inflates the layout from getLayoutId and binds views. It then reads
 * display settings and network availability, optionally registers with the event bus, pushes
 * itself onto the activity stack, and calls initViews followed by initData. onDestroy undoes the
 * binding, dialog, event bus and stack steps. It also offers a reusable loading dialog,
 * activity-launch helpers, and response callbacks that stop early once the screen is finishing.
 */
package com.welvirex.cause.base;

import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.LayoutRes;
import android.support.annotation.Nullable;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.app.AppCompatDelegate;

import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.welvirex.R;
import com.welvirex.constants.PrefKeys;
import com.welvirex.network.callback.ResponseCallback;
import com.welvirex.travelTest.shenlun.utils.NetworkUtils;
import com.welvirex.travelTest.utils.ActivityStack;
import com.welvirex.travelTest.utils.StatusBarUtil;
import com.welvirex.travelTest.weight.LoadingDialog;
import com.welvirex.utils.PreferenceUtils;
import com.umeng.analytics.MobclickAgent;

import org.greenrobot.eventbus.EventBus;

public class BaseActivity extends AppCompatActivity implements ResponseCallback {
    private Unbinder unbinder;
    protected LoadingDialog progressDialog;
    protected boolean isWhiteDay; //日夜间模式
    /**
     * Despite the name, this holds whether a network connection was available at creation, not the
     * device type.
     */
    protected boolean isTablet;//网络是否可用
    protected Integer themeMode; //主题
    protected Integer textSizeMode; //文字大小
    protected Integer layoutMode; //阅读模式
    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        StatusBarUtil.setStatusBarColorCompat(this, getResources().getColor(R.color.white));
        super.onCreate(savedInstanceState);
        final AppCompatDelegate delegate = this.getDelegate();
        // Local night mode is pinned to off for every screen; the stored day/night choice is read
        // separately into isWhiteDay.
        delegate.setLocalNightMode(AppCompatDelegate.MODE_NIGHT_NO);
        setContentView(getLayoutId());
        // Binding must follow setContentView so that the views exist.
        unbinder = ButterKnife.bind(this);
        isWhiteDay = (boolean) PreferenceUtils.get("whiteDay", true);//true为日间模式
        isTablet = NetworkUtils.isNetworkAvailable(this);
        themeMode = (Integer)PreferenceUtils.get(PrefKeys.KEY_HOME_MORE, 1);
        textSizeMode = (Integer)PreferenceUtils.get(PrefKeys.KEY_CAUSE_MODULE, 0);
        layoutMode = (Integer)PreferenceUtils.get(PrefKeys.KEY_TEACHER_MODULE, 1);

        // isEventBusEnabled must give the same answer here and in onDestroy so that registration
        // and unregistration pair up.
        if (isEventBusEnabled())
            EventBus.getDefault().register(this);
        ActivityStack.pushActivity(this);
        initViews();
        initData();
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

    /**
     * One dialog is created on first use and then reused; a touch outside it does not dismiss it.
     */
    public void showLoading() {
        if (progressDialog == null) {
            progressDialog = new LoadingDialog(this, R.style.CustomDialog);
            progressDialog.setCanceledOnTouchOutside(false);
        }
        progressDialog.show();
    }

    public void hideLoading() {
        if (progressDialog != null && progressDialog.isShowing()) {
            progressDialog.dismiss();
        }
    }

    protected final void openActivity(Class<?> cls) {
        Intent it = new Intent(this, cls);
        this.startActivity(it);
    }

    protected final void openActivityWithExtras(Bundle b, Class<?> cls) {
        Intent it = new Intent(this, cls);
        it.putExtras(b);
        this.startActivity(it);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        if (unbinder != null) {
            unbinder.unbind();
            unbinder = null;
        }

        if (progressDialog != null) {
            progressDialog.dismiss();
            progressDialog = null;
        }

        if (isEventBusEnabled())
            EventBus.getDefault().unregister(this);

        ActivityStack.finishActivity(this);
    }

    @Override
    public void onSuccess(String result) {
        // Subclasses override these callbacks. The base only returns early once the screen is
        // finishing and otherwise does nothing.
        if (isFinishing())
            return;
    }

    @Override
    public void onError(String msg, int code) {
        if (isFinishing())
            return;
    }

    @LayoutRes
    public int getLayoutId() {
        // 0 names no layout, so each subclass overrides this before onCreate inflates it.
        return 0;
    }

    public void initViews() {
    }

    public void initData() {
    }

    public boolean isEventBusEnabled() {
        return false;
    }
}
