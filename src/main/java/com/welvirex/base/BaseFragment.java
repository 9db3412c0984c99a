/*
 * Base for fragments that inflate getLayoutId() once and keep that root view across view
 * recreation. Each onCreateView binds ButterKnife to the cached root and takes it off any old
 * parent. onDestroyView unbinds it and cancels the HTTP client's current call.
 */
package com.welvirex.base;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.google.gson.Gson;
import com.welvirex.network.HttpClient;

import okhttp3.Call;

/**
 * Fragment基类
 */

public abstract class BaseFragment extends Fragment {


    protected View statusBarPlaceholder;

    public Gson gson = new Gson();


    private ViewGroup rootView;
    Unbinder unbinder;


    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {

        // The cached root outlives onDestroyView, so its widgets keep their state when a pager or
        // back stack recreates the fragment's view.
        if (rootView == null) {   //一级缓存
            rootView = (ViewGroup) inflater.inflate(getLayoutId(), container, false);
        }
        // Bound again whenever the cached view comes back after onDestroyView unbound it.
        if (unbinder == null) {
            unbinder = ButterKnife.bind(this, rootView);
        }
        //缓存的viewpager destroy后activity remove
        ViewGroup parent = (ViewGroup) rootView.getParent();
        // A cached view may still be attached to its old container. Adding a child that already
        // has a parent throws IllegalStateException.
        if (parent != null) {
            parent.removeView(rootView);
        }
        return rootView;
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
    }

    private void addStatusBarPlaceholder() {
        if (statusBarPlaceholder == null) {
            statusBarPlaceholder = new View(getContext());
            ViewGroup.LayoutParams lp = new ViewGroup.LayoutParams(
                    getResources().getDisplayMetrics().widthPixels,
                    StatusBarHelper.getStatusBarHeight(getActivity()));
            statusBarPlaceholder.setLayoutParams(lp);
            statusBarPlaceholder.requestLayout();
            if (rootView != null) {
                rootView.addView(statusBarPlaceholder, 0);//避免空域问题抛出空指针，
            }
        }
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        Call call = HttpClient.getInstance().getCurrentCall();
        if (call != null && !call.isCanceled()) {
            call.cancel();
        }
        // Unbinding nulls the bound fields, so they stay null until the next onCreateView binds
        // them again.
        unbinder.unbind();
        unbinder = null;
    }

    /**
     * The layout's root must be a ViewGroup, because onCreateView casts it to one.
     */
    protected abstract int getLayoutId();
}
