/*
 * Binds the views of AllZhenTiFragment to its fields by id. The constructor looks up each of the
 * six views in the source view and fails if one is missing or of the wrong type. unbind sets every
 * field back to null and may run only once.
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

public class AllZhenTiFragment_ViewBinding implements Unbinder {
    private AllZhenTiFragment target;

    @UiThread
    public AllZhenTiFragment_ViewBinding(AllZhenTiFragment target, View source) {
        this.target = target;

        // The description string names the field in the exception thrown when the id is not found.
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
        AllZhenTiFragment target = this.target;
        // A second call to unbind throws, because target was set to null on the first call.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        // The target reference is cleared before the fields, so this binding no longer holds the
        // fragment.
        this.target = null;

        target.recycleView = null;
        target.mRefreshLayout = null;
        target.mNoNetLayout = null;
        target.noDataView = null;
        target.noDataText = null;
        target.mReloadBtn = null;
    }
}
