/*
 * Fills the six view fields of ShenLunAllZhenTiFragment by id from the source view and clears them
 * again on unbind. Each lookup is required, so a missing id or a view of the wrong type throws
 * instead of leaving a null field. unbind nulls every field and the stored target, so a second
 * call fails with IllegalStateException.
 */
package com.welvirex.travelTest.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.welvirex.R;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public class ShenLunAllZhenTiFragment_ViewBinding implements Unbinder {

    private ShenLunAllZhenTiFragment target;

    @UiThread
    public ShenLunAllZhenTiFragment_ViewBinding(ShenLunAllZhenTiFragment target, View source) {
        this.target = target;

        target.recycleView = Utils.findRequiredViewAsType(source, R.id.recycle_view, "field 'recycleView'", RecyclerView.class);
        target.mRefreshLayout = Utils.findRequiredViewAsType(source, R.id.refreshLayout, "field 'mRefreshLayout'", SmartRefreshLayout.class);
        target.mNoNetLayout = Utils.findRequiredView(source, R.id.no_net_layout, "field 'mNoNetLayout'");
        target.noDataView = Utils.findRequiredView(source, R.id.no_data_layout, "field 'noDataView'");
        target.noDataText = Utils.findRequiredViewAsType(source, R.id.tv_no_cache, "field 'noDataText'", TextView.class);
        target.mReloadBtn = Utils.findRequiredViewAsType(source, R.id.mReload_btn, "field 'mReloadBtn'", TextView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        ShenLunAllZhenTiFragment target = this.target;
        // The target is cleared right after this check, so the fields can be released only once.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.recycleView = null;
        target.mRefreshLayout = null;
        target.mNoNetLayout = null;
        target.noDataView = null;
        target.noDataText = null;
        target.mReloadBtn = null;
    }
}
