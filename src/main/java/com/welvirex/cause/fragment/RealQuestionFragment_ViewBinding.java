/*
 * Connects RealQuestionFragment's view fields to the views in its layout. The constructor looks up
 * each id in the given source view and assigns the matching field, and unbind clears those fields
 * again. One binding serves one fragment for the life of one view.
 */
package com.welvirex.cause.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.welvirex.R;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public class RealQuestionFragment_ViewBinding implements Unbinder {
    private RealQuestionFragment target;

    @UiThread
    public RealQuestionFragment_ViewBinding(RealQuestionFragment target, View source) {
        this.target = target;

        // findRequiredViewAsType throws when the id is missing from source or the view has another
        // type, so a layout change that drops one of these ids fails here.
        target.recycleView = Utils.findRequiredViewAsType(source, R.id.recycle_view, "field 'recycleView'", RecyclerView.class);
        target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.refreshLayout, "field 'refreshLayout'", SmartRefreshLayout.class);
        target.mReloadBtn = Utils.findRequiredViewAsType(source, R.id.mReload_btn, "field 'mReloadBtn'", TextView.class);
        // mNoNetLayout is a plain View, so only its presence is checked, not its type.
        target.mNoNetLayout = Utils.findRequiredView(source, R.id.mNo_net_layout, "field 'mNoNetLayout'");
        target.noDataView = Utils.findRequiredViewAsType(source, R.id.no_data_view, "field 'noDataView'", RelativeLayout.class);
        target.mengbanRela = Utils.findRequiredViewAsType(source, R.id.mengban_rela, "field 'mengbanRela'", RelativeLayout.class);
        target.tvNoCache = Utils.findRequiredViewAsType(source, R.id.tv_no_cache, "field 'tvNoCache'", TextView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        RealQuestionFragment target = this.target;
        // target is cleared before the fields are nulled, so a second unbind throws instead of
        // running twice.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.recycleView = null;
        target.refreshLayout = null;
        target.mReloadBtn = null;
        target.mNoNetLayout = null;
        target.noDataView = null;
        target.mengbanRela = null;
        target.tvNoCache = null;
    }
}
