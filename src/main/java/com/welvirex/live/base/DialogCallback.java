package com.welvirex.live.base;

import com.welvirex.live.activity.LiveActivityPresenter;

/**
 * These callbacks come from both base classes: onViewReady after the view is built, then onDismiss
 * and onCleanup on destroy.
 */
public interface DialogCallback {

    /**
     * Callback on the presenter is set
     *
     * @param presenter Presenter
     */
    void setPresenter(LiveActivityPresenter presenter);

    /**
     * Callback on the view is ready to display
     */
    void onViewReady();

    /**
     * Called first when the owning view is destroyed
     */
    void onDismiss();

    /**
     * Called after {@link #onDismiss()} when the owning view is destroyed
     */
    void onCleanup();

}
