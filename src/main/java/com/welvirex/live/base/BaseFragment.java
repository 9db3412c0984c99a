package com.welvirex.live.base;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.util.Log;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Toast;

import com.baijiayun.live.ui.utils.Precondition;
import com.baijiayun.live.ui.utils.QueryPlus;

/**
 * Base fragment. The view comes from getLayoutId, or from createContentView when the id is 0.
 */
public abstract class BaseFragment extends Fragment {

    private DialogCallback callback;

    private final String logTag = BaseFragment.class.getCanonicalName();

    public abstract int getLayoutId();

    public View contentView;

    public QueryPlus queryPlus;

    @SuppressWarnings("ConstantConditions")
    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        int layoutId = getLayoutId();
        // 0 means "no layout". createContentView must then return a view, or checkNotNull fails.
        if (layoutId != 0) { //layoutId isn't 0, inflate a view with the layoutId
            contentView = inflater.inflate(layoutId, container, false);
        } else { // else create a custom view
            contentView = createContentView();
        }
        Precondition.checkNotNull(contentView);
        queryPlus = QueryPlus.with(contentView);
        initView(savedInstanceState);
        // This fires only if setCallback was called before the view was created.
        if (callback != null) {
            callback.onViewReady();
        }
        return contentView;
    }

    protected void initView(Bundle savedInstanceState) {
    }

    /**
     * Optional function, if subclass overrides this function, then the parent class will use the view returned
     * by this function as the content view
     *
     * @return the content view created by the sub class
     */
    protected View createContentView() {
        return null;
    }

    public void setCallback(DialogCallback callback) {
        this.callback = callback;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
    }

    public void showToast(String msg) {
        Toast toast = Toast.makeText(getContext(), msg, Toast.LENGTH_SHORT);
        toast.setGravity(Gravity.CENTER, 0, 0);
        toast.show();
    }

    @Override
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);
    }

    /**
     * Pauses the page when it gets hidden and resumes it when it is shown again.
     *
     * @param hidden whether the page is now hidden
     */
    protected void updateVisibility(boolean hidden) {
        // This calls the lifecycle methods directly, outside the fragment manager's own state
        // changes.
        if (hidden) {
            onPause();
        } else {
            onResume();
        }
    }

    @Override
    public void onDestroy() {
        Log.d(logTag, "onDestroy");
        super.onDestroy();
        // The order is onDismiss, then onCleanup, then drop the callback.
        if (callback != null) {
            callback.onDismiss();
            callback.onCleanup();
            callback = null;
        }
        // This is cleared in onDestroy, not onDestroyView, so it outlives the view between those
        // two calls.
        queryPlus = null;
    }

    @Override
    public void onDetach() {
        Log.d(logTag, "onDetach");
        super.onDetach();
    }
}
