/*
 * Base for the app's fragments. onCreateView inflates the subclass layout, binds views, creates
 * the preferences helper, reads three stored integers, marks the view as created, then runs
 * initView, initData and a lazy-load check in that order. onLazyLoad fires once per instance, the
 * first time the fragment is both visible and has a view, whether visibility arrives before or
 * after the view. EventBus registration follows start and stop when opted in, and onDestroy
 * releases resources, drops context references, unbinds views and closes the loading dialog.
 */
package com.welvirex.travelTest.base;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.welvirex.R;
import com.welvirex.constants.PrefKeys;
import com.welvirex.session.AppPreferences;
import com.welvirex.travelTest.weight.LoadingDialog;
import com.welvirex.utils.PreferenceUtils;

import org.greenrobot.eventbus.EventBus;

public abstract class BaseFragment extends Fragment {

    protected Unbinder unbinder;
    public View rootView;
    private Context context;
    protected Activity activity; // just as context
    private boolean viewCreated = false;
    private boolean lazyLoaded = false;
    protected AppPreferences helper;
    private LoadingDialog loadingDialog;
    protected Integer sortMode, downloadMode;
    protected Integer networkMode;
    public boolean viewDestroyed;

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Context and activity are captured here and set to null in onDestroy, after which the
        // navigation helpers build intents with a null context.
        context = getContext();
        activity = getActivity();
    }


    public abstract int getLayoutId();

    public abstract boolean usesEventBus();

    public abstract void initView();

    public abstract void initData();

    public abstract void clearResources();

    protected void onLazyLoad() {

    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        rootView = inflater.inflate(getLayoutId(), container, false);
        unbinder = ButterKnife.bind(this, rootView);
        helper = new AppPreferences(getContext());
        sortMode = (Integer) PreferenceUtils.get(PrefKeys.KEY_HOME_MORE, 1);
        downloadMode = (Integer) PreferenceUtils.get(PrefKeys.KEY_CAUSE_MODULE, 0);
        networkMode = (Integer) PreferenceUtils.get(PrefKeys.KEY_TEACHER_MODULE, 1);
        // viewDestroyed resets on each new view, while viewCreated stays true once set, also after
        // onDestroyView.
        viewDestroyed = false;
        viewCreated = true;

        initView();
        initData();
        lazyLoad();
        return rootView;
    }

    @Override
    public void onStart() {
        super.onStart();
        if (usesEventBus()) {
            EventBus.getDefault().register(this);
        }
    }

    @Override
    public void onStop() {
        // usesEventBus must return the same value as in onStart to keep registration paired.
        // Sticky events are cleared for the whole default bus.
        if (usesEventBus()) {
            EventBus.getDefault().removeAllStickyEvents();
            EventBus.getDefault().unregister(this);
        }
        super.onStop();
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        viewDestroyed = true;
    }

    @Override
    public void onDestroy() {
        clearResources();
        activity = null;
        context = null;
        if (unbinder != null) {
            unbinder.unbind();
        }

        if (loadingDialog != null) {
            loadingDialog.dismiss();
            loadingDialog = null;
        }

        super.onDestroy();
    }

    public void showLoading() {
        // The dialog is built once with the fragment's context and then reused.
        if (loadingDialog == null) {
            loadingDialog = new LoadingDialog(getContext(), R.style.CustomDialog);
            loadingDialog.setCanceledOnTouchOutside(false);
        }
        loadingDialog.show();
    }

    public void dismissLoading() {
        // Dismisses only when the dialog exists and is showing.
        if (loadingDialog != null && loadingDialog.isShowing())
            loadingDialog.dismiss();
    }

    /**
     * 跳转 intent
     * 针对无参数的Intent
     *
     * @param clz
     */
    public final void navigateTo(Class<?> clz) {
        startActivity(new Intent(context, clz));
    }

    /**
     * 传递bundle 至目标Activity
     *
     * @param key    bundle中数据对应的键值
     * @param bundle 携带的数据
     * @param clz    目标Activity
     */
    protected final void navigateWithBundle(String key, Bundle bundle, Class<?> clz) {
        Intent intent = new Intent(activity, clz);
        intent.putExtra(key, bundle);
        startActivity(intent);
    }


    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        // Becoming hidden does nothing; only becoming visible can trigger the lazy load.
        if (isVisibleToUser) {
            lazyLoad();
        }
    }


    private void lazyLoad() {
        // onLazyLoad runs at most once per fragment instance, even if the view is recreated. A
        // visible hint that arrives before onCreateView is retried once the view has been created.
        if (getUserVisibleHint() && !lazyLoaded && viewCreated) {
            lazyLoaded = true;
            onLazyLoad();
        }
    }

    private static long lastClickTime;

    /**
     * Same throttle as the activity base, but with its own static timer shared by all fragments:
     * true only when 1000 ms have passed since the last call from any fragment.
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
}
