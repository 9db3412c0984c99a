package com.welvirex.ui.activity;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;

import com.welvirex.R;
import com.welvirex.constants.AppConfig;
import com.welvirex.network.HttpClient;
import com.welvirex.travelTest.base.BaseActivity;
import com.welvirex.utils.RequestBodies;

/**
 * Launcher screen. Asks the server about the new-user gift (GiftCallback stores the gift flag that
 * Home reads), then after a short pause DeepLinkRunnable opens the linked screen of a VIEW intent
 * or, on a normal launch, the app guide.
 */
public class SplashActivity extends BaseActivity {

    static final long SPLASH_DELAY_MS = 1500;

    /** Read by DeepLinkRunnable. */
    String action;
    Intent intent;

    private final Handler handler = new Handler(Looper.getMainLooper());
    private DeepLinkRunnable deepLinkRunnable;

    @Override
    public int getLayoutId() {
        return R.layout.activity_splash;
    }

    @Override
    public void initData(Bundle savedInstanceState) {
        intent = getIntent();
        action = intent.getAction();

        HttpClient.getInstance().post(AppConfig.BASE_URL + "app/gifts/index", new GiftCallback(this),
                RequestBodies.productIdBody("1"));

        deepLinkRunnable = new DeepLinkRunnable(this);
        handler.postDelayed(deepLinkRunnable, SPLASH_DELAY_MS);
    }

    @Override
    public void initView() {
    }

    @Override
    public void clearResources() {
        if (deepLinkRunnable != null) {
            handler.removeCallbacks(deepLinkRunnable);
        }
    }

    @Override
    public void initTheme() {
    }

    @Override
    public boolean usesEventBus() {
        return false;
    }
}
