/*
 * Holds the ButterKnife binding for AppGuideFragment: the constructor looks up the ImageView by id
 * and assigns it to the fragment field, and unbind clears that field. ButterKnife.bind locates
 * this class by its name.
 */
package com.welvirex.travelTest.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.welvirex.R;

public class AppGuideFragment_ViewBinding implements Unbinder {
    private AppGuideFragment target;

    @UiThread
    public AppGuideFragment_ViewBinding(AppGuideFragment target, View source) {
        this.target = target;

        target.tvShowInfo = Utils.findRequiredViewAsType(source, R.id.tv_showInfo, "field 'tvShowInfo'", ImageView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        AppGuideFragment target = this.target;
        // A second unbind throws here, since the first one already nulled target.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.tvShowInfo = null;
    }
}
