/*
 * Base for fragments built on LazyLoadFragment. It inflates its layout once from the resource id
 * returned by resetState and runs initViews, initListeners and initRequest on that first
 * inflation. Afterwards it reuses the same view and forwards the lazy load to lazyLoadData. It
 * keeps the host activity from onAttach for toasts, which assume a BaseActivity host.
 */
package com.welvirex.travelTest.shenlun.base;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

/**
 * 所有fragment的基类
 */

public abstract class BaseFragment extends LazyLoadFragment {

    public Activity activity;
    protected View rootView2;
    protected final String tag = getClass().getSimpleName();
    private String title;


    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        // The cast needs the host context to be an Activity; the toast helpers further cast it to
        // BaseActivity.
        this.activity = (Activity) context;
    }


    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {

        if (rootView2 == null) {
            //加载布局
            rootView2 = inflater.inflate(resetState(), container, false);
            //初始化view
            initViews(rootView2);
            initListeners();
            initRequest();

        } else {

            // On a repeated onCreateView, the cached view may still be attached to its old
            // container. It is removed first, because a view that has a parent cannot be added to
            // another one.
            ViewGroup parent = (ViewGroup) rootView2.getParent();

            if (parent != null)
                parent.removeView(rootView2);
        }

        return rootView2;

    }

    /**
     * Returns the layout resource id that onCreateView inflates.
     */
    protected abstract int resetState();

    @Override
    protected void lazyLoad() {
        lazyLoadData();
    }

    protected void initViews(View rootView) {
    }

    ;

    protected void initListeners() {
    }

    ;

    protected void initRequest() {
    }

    ;

    protected abstract void lazyLoadData();

    public void showToast(String msg) {
        ((BaseActivity) activity).showToast(msg);
    }

    public void showToastById(int id) {
        ((BaseActivity) activity).showToastById(id);
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getTitle2() {
        return title;
    }

}
