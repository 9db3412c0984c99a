/*
 * Links the fragment's annotated view fields to views in its inflated layout and routes clicks on
 * the reload button to the fragment's OnClick method; unbind undoes all of this. The constructor
 * must run before the fragment touches any bound view, and after unbind every bound field is null
 * again.
 */
package com.welvirex.ui.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.welvirex.R;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public class ListenerOneFragment_ViewBinding implements Unbinder {
    private ListenerOneFragment target;

    /**
     * Kept so that unbind can take the click listener off this same view.
     */
    private View reloadBtnView;

    @UiThread
    public ListenerOneFragment_ViewBinding(final ListenerOneFragment target, View source) {
        this.target = target;

        View view;
        // Each lookup needs a view with this id and type to exist, and fails with an error naming
        // the field if it does not.
        target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'recyclerView'", RecyclerView.class);
        target.noDiamondImage = Utils.findRequiredViewAsType(source, R.id.no_diamond_image, "field 'noDiamondImage'", ImageView.class);
        target.noDiamondText = Utils.findRequiredViewAsType(source, R.id.no_diamond_text, "field 'noDiamondText'", TextView.class);
        target.nodataView = Utils.findRequiredViewAsType(source, R.id.nodata_view, "field 'nodataView'", LinearLayout.class);
        view = Utils.findRequiredView(source, R.id.mReload_btn, "field 'mReloadBtn' and method 'OnClick'");
        target.mReloadBtn = Utils.castView(view, R.id.mReload_btn, "field 'mReloadBtn'", TextView.class);
        reloadBtnView = view;
        // DebouncingOnClickListener ignores repeated clicks within a short window, so a quick
        // double tap on reload sends one request instead of two.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.OnClick(v);
            }
        });
        target.mNoNetLayout = Utils.findRequiredViewAsType(source, R.id.mNo_net_layout, "field 'mNoNetLayout'", LinearLayout.class);
        target.mRefreshLayout = Utils.findRequiredViewAsType(source, R.id.refreshLayout, "field 'mRefreshLayout'", SmartRefreshLayout.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        ListenerOneFragment target = this.target;
        // A second call throws, because target was set to null by the first.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.recyclerView = null;
        target.noDiamondImage = null;
        target.noDiamondText = null;
        target.nodataView = null;
        target.mReloadBtn = null;
        target.mNoNetLayout = null;
        target.mRefreshLayout = null;

        // Removing the listener stops the button from keeping the fragment reachable through the
        // anonymous listener after unbinding.
        reloadBtnView.setOnClickListener(null);
        reloadBtnView = null;
    }
}
