/*
 * Base fragment that builds its view and shared state in onCreateView. It checks screen size,
 * inflates getLayoutId without attaching to the container, binds views and optionally registers
 * with the event bus. It then reads network availability, display settings, the login helper and
 * the day/night flag, and calls initViews and initData. onDestroyView reverses the binding, dialog
 * and event bus steps and sets isViewDestroyed, so code that outlives the view can check it. The
 * context saved in onAttach backs the dialog, intents and network check.
 */
package com.welvirex.cause.base;

import android.content.Context;
import android.content.Intent;
import android.content.res.Configuration;
import android.os.Bundle;
import android.support.annotation.LayoutRes;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.welvirex.R;
import com.welvirex.constants.PrefKeys;
import com.welvirex.network.callback.ResponseCallback;
import com.welvirex.session.AppPreferences;
import com.welvirex.travelTest.shenlun.utils.NetworkUtils;
import com.welvirex.travelTest.weight.LoadingDialog;
import com.welvirex.utils.PreferenceUtils;

import org.greenrobot.eventbus.EventBus;

public class BaseFragment extends Fragment implements ResponseCallback {
    /**
     * Set false in onCreateView and true in onDestroyView; a fragment whose view was never built
     * also reads false.
     */
    public boolean isViewDestroyed;

    protected Unbinder unbinder;
    protected View rootView;
    /**
     * Holds network availability at view creation, not the device type.
     */
    protected boolean isTablet;//网络是否可用
    protected AppPreferences loginChecker;//判断用户是否登录

    public LoadingDialog progressDialog;
    public Context context;

    public Integer themeMode; //主题
    protected Integer textSizeMode; //文字大小
    protected Integer layoutMode; //阅读模式

    protected boolean isDayMode; //日夜间模式（日间夜间）
    protected boolean largeScreen; //是否是大屏幕

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        // onCreateView relies on this context, so onAttach must run first, as the framework's
        // lifecycle ensures.
        this.context = context;
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        super.onCreateView(inflater, container, savedInstanceState);
        //判断是否是宽屏幕
        largeScreen=isLargeScreen();
        // attachToRoot is false because the framework adds the returned view to the container
        // itself.
        rootView = inflater.inflate(getLayoutId(), container, false);
        unbinder = ButterKnife.bind(this, rootView);

        if (isEventBusEnabled())
            EventBus.getDefault().register(this);

        isTablet = NetworkUtils.isNetworkAvailable(context);
        isViewDestroyed=false;
        themeMode = (Integer) PreferenceUtils.get(PrefKeys.KEY_HOME_MORE, 1);
        textSizeMode = (Integer)PreferenceUtils.get(PrefKeys.KEY_CAUSE_MODULE, 0);
        layoutMode = (Integer)PreferenceUtils.get(PrefKeys.KEY_TEACHER_MODULE, 1);
        loginChecker = new AppPreferences(context);

        //true为日间模式false为夜间
        isDayMode= (boolean) PreferenceUtils.get(PrefKeys.KEY_WHITE_DAY, true);

        initViews();
        initData();

        return rootView;
    }

    @Override
    public void onStart() {
        super.onStart();
    }

    public void showLoading() {
        if (progressDialog == null) {
            progressDialog = new LoadingDialog(context, R.style.CustomDialog);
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
        Intent it = new Intent(context, cls);
        this.startActivity(it);
    }

    protected final void openActivityWithExtras(Bundle b, Class<?> cls) {
        Intent it = new Intent(context, cls);
        it.putExtras(b);
        this.startActivity(it);
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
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

        isViewDestroyed=true;
    }

    @Override
    public void onSuccess(String result) {
        // Returns early only when detached; the base does nothing else, leaving handling to
        // overrides.
        if (isDetached())
            return;
    }

    @Override
    public void onError(String msg, int code) {
        if (isDetached())
            return;
    }

    /**
     * 判断是否需要使用宽屏幕UI
     */
    protected boolean isLargeScreen() {
       // Masks out the size bits and compares them: LARGE and XLARGE give true, NORMAL and SMALL
       // give false.
       return (getResources().getConfiguration().screenLayout & Configuration.SCREENLAYOUT_SIZE_MASK) >= Configuration.SCREENLAYOUT_SIZE_LARGE;
    }

    public boolean isEventBusEnabled() {
        return false;
    }

    @LayoutRes
    public int getLayoutId() {
        // 0 names no layout, so subclasses override this before onCreateView inflates it.
        return 0;
    }

    public void initViews() {

    }

    public void initData() {

    }

}
