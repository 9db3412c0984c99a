/*
 * Binds the four annotated view fields of LiveDetailsFragment for one inflated view and clears
 * them again. The constructor runs when ButterKnife.bind is called in onCreateView, and the
 * fragment keeps the returned Unbinder to call unbind in onDestroyView.
 */
package com.welvirex.ui.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.welvirex.R;
import com.stx.xmarqueeview.XMarqueeView;

public class LiveDetailsFragment_ViewBinding implements Unbinder {
    private LiveDetailsFragment target;

    @UiThread
    public LiveDetailsFragment_ViewBinding(LiveDetailsFragment target, View source) {
        this.target = target;

        // Each lookup throws, naming the field, if the id is missing from the layout or the view
        // has another type, so the layout must contain all four views.
        target.mCollageProcessLayout = Utils.findRequiredViewAsType(source, R.id.mCollage_process_layout, "field 'mCollageProcessLayout'", LinearLayout.class);
        target.mCollageListLayout = Utils.findRequiredViewAsType(source, R.id.Collage_list_Layout, "field 'mCollageListLayout'", RelativeLayout.class);
        target.mXMarqueeView = Utils.findRequiredViewAsType(source, R.id.mXMarqueeView, "field 'mXMarqueeView'", XMarqueeView.class);
        target.mCollageRecycler = Utils.findRequiredViewAsType(source, R.id.mCollage_Recycler, "field 'mCollageRecycler'", RecyclerView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        LiveDetailsFragment target = this.target;
        // A second unbind on the same binding throws, so each bind must be matched by exactly one
        // unbind.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.mCollageProcessLayout = null;
        target.mCollageListLayout = null;
        target.mXMarqueeView = null;
        target.mCollageRecycler = null;
    }
}
