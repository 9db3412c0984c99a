/*
 * Uses the same visibility-driven loading as the lazy fragment, but lazyLoad is guarded by loaded.
 * resetState leaves loaded alone, so lazyLoad runs at most once for the life of the instance.
 * visible tracks the last reported visibility and is exposed through isVisibleToUser.
 */
package com.welvirex.travelTest.shenlun.base;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.view.View;

public class OnEditTextChangeFragment extends Fragment {
   
    private boolean cacheView = true;
    private View rootView;
    private boolean visible;
    private boolean loaded;

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        if (rootView == null) {
            return;
        }

        if (isVisibleToUser && !loaded) {
            // loaded is set before lazyLoad, so a visibility hint raised during the load does not
            // start it again.
            loaded = true;
            lazyLoad();
        }

        if (isVisibleToUser) {
            visible = true;
            onVisibilityChanged(visible);
        } else {
            if (visible) {
                visible = false;
                onVisibilityChanged(visible);
            }
        }

    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        if (rootView == null) {
            rootView = view;
            if (getUserVisibleHint()) {
                loaded = true;
                lazyLoad();
                onVisibilityChanged(true);
                // visible is set after the callback, so isVisibleToUser returns false inside
                // onVisibilityChanged when it is called from here.
                visible = true;
            }
        }
        super.onViewCreated(cacheView ? rootView : view, savedInstanceState);
    }

    protected boolean isVisibleToUser() {
        return visible;
    }

    /**
     * Clears only cacheView and visible; loaded stays true after onDestroy.
     */
    private void resetState() {
        cacheView = true;
        visible = false;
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
