/*
 * Delays a fragment's one-time load until it is both created and visible, using setUserVisibleHint
 * and onViewCreated together, since the hint can arrive before the view exists. lazyLoad fires
 * once until onDestroy resets the flags. onVisibilityChanged reports each visible hint and each
 * change to hidden.
 */
package com.welvirex.travelTest.shenlun.base;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.view.View;

/**
 * 懒加载Fragment
 */

public abstract class LazyLoadFragment extends Fragment {

    protected static final String TAG = "LazyLoadFragment";

    /**
     * firstLoad guards lazyLoad, and loaded records whether the fragment was last reported
     * visible.
     */
    private boolean firstLoad = true;
    private boolean cacheView = true;
    private View rootView;
    private boolean loaded;

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        // A hint arriving before onViewCreated is ignored here. onViewCreated reads
        // getUserVisibleHint itself and performs the load then.
        if (rootView == null) {
            return;
        }

        if (firstLoad && isVisibleToUser) {
            lazyLoad();
            firstLoad = false;
        }

        if (isVisibleToUser) {
            loaded = true;
            onVisibilityChanged(loaded);
        } else {
            // A hidden hint is reported only when the fragment was last visible, so repeated false
            // hints make no call.
            if (loaded) {
                loaded = false;
                onVisibilityChanged(loaded);
            }
        }

    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        if (rootView == null) {
            rootView = view;
            if (getUserVisibleHint()) {
                if (firstLoad) {
                    lazyLoad();
                    firstLoad = false;
                }
                onVisibilityChanged(true);
                // Unlike in setUserVisibleHint, loaded is set after the callback here. So isLoaded
                // still returns false inside onVisibilityChanged on this path.
                loaded = true;
            }
        }
        // With cacheView true, the first view is passed on even when a later view is supplied.
        super.onViewCreated(cacheView ? rootView : view, savedInstanceState);
    }

    protected void setCacheView(boolean cacheView) {
        this.cacheView = cacheView;
    }

    protected boolean isLoaded() {
        return loaded;
    }

    private void resetState() {
        firstLoad = true;
        cacheView = true;
        loaded = false;
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        resetState();
    }

    protected void onVisibilityChanged(boolean visible) {
    }

    protected void lazyLoad() {
    }
}
