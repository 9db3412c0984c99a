/*
 * Template base activity. onCreate scales density, sets the layout from getLayoutId and binds
 * ButterKnife. It then calls initViews, initData, the ImmersionBar status-bar setup and
 * initListeners, in that order. While resumed, the activity publishes itself as
 * LwgkApplication.currentActivity and clears it on pause. On the home screen, a first back press
 * only shows a toast.
 */
package com.welvirex.base;

import android.app.Activity;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.app.AppCompatActivity;

import butterknife.ButterKnife;

import com.welvirex.LwgkApplication;
import com.welvirex.R;
import com.welvirex.travelTest.utils.DensityScaler;
import com.welvirex.ui.activity.HomeActivity;
import com.welvirex.utils.ToastUtils;

public abstract class mBaseActivity extends AppCompatActivity {
    private Activity currentActivity; // 当前activity
    /**
     * Static and separate from BaseActivity's counter; it is shared by every subclass of this
     * class.
     */
    private static long lastBackPressTime = 0;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        DensityScaler.adaptToDesignWidth(this, getApplication());
        setContentView(getLayoutId());
        // Binding must follow setContentView, since it looks views up in the inflated layout.
        // initViews runs after it, so it can use the bound fields.
        ButterKnife.bind(this);
        initViews();
        initData();
        initStatusBar();
        initListeners();

    }

    // 初始状态栏
    private void initStatusBar() {
        com.gyf.barlibrary.ImmersionBar.with(this)
                .fitsSystemWindows(true)
                .statusBarColor(R.color.login_bt)
                .init();
    }



    @Override
    protected void onResume() {
        super.onResume();
        LwgkApplication.currentActivity = this;
        currentActivity = this;
    }

    @Override
    protected void onPause() {
        super.onPause();
        LwgkApplication.currentActivity = null;
        currentActivity = null;
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
    }

    // 绑定id
    public abstract int getLayoutId();

    // 设置要显示的内容
    public abstract void initViews();

    // 发送请求获取和组织数据 可选重写
    public void initData() {
    }

    // 加载监听 可选重写
    public void initListeners() {
    }

    @Override
    public void onBackPressed() {
        //判断当前Actitivy是否是HomeActivity
        if ((currentActivity instanceof HomeActivity)) {
            if (System.currentTimeMillis() - lastBackPressTime > 2000) {
                // The toast uses the static current activity, which onResume set to this instance.
                ToastUtils.showToastMessage(LwgkApplication.currentActivity, "再按一次退出应用");
                lastBackPressTime = System.currentTimeMillis();
                return;
            }
        }
        super.onBackPressed();
    }
}
