/*
 * Binds five views of a curriculum layout into a CurriculumFragment's fields and later clears
 * them. The constructor looks each view up by id and casts it to the field's type. unbind drops
 * every reference, so the fragment no longer holds its views.
 */
package com.welvirex.ui.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.welvirex.R;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public class CurriculumFragment_ViewBinding implements Unbinder {
    private CurriculumFragment target;

    @UiThread
    public CurriculumFragment_ViewBinding(CurriculumFragment target, View source) {
        this.target = target;

        // findRequiredViewAsType throws when the id is absent from source or the view has a
        // different type; the quoted text names the field in that error.
        target.mRefresh = Utils.findRequiredViewAsType(source, R.id.refreshLayout, "field 'mRefresh'", SmartRefreshLayout.class);
        target.mCurriculumRecycler = Utils.findRequiredViewAsType(source, R.id.mCurriculumRecycler, "field 'mCurriculumRecycler'", RecyclerView.class);
        target.mNoNetLayout = Utils.findRequiredViewAsType(source, R.id.mNo_net_layout, "field 'mNoNetLayout'", LinearLayout.class);
        target.mReloadBtn = Utils.findRequiredViewAsType(source, R.id.mReload_btn, "field 'mReloadBtn'", TextView.class);
        target.mNoData = Utils.findRequiredViewAsType(source, R.id.no_data, "field 'mNoData'", Button.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        CurriculumFragment target = this.target;
        // A second unbind finds target already null and throws instead of clearing twice.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.mRefresh = null;
        target.mCurriculumRecycler = null;
        target.mNoNetLayout = null;
        target.mReloadBtn = null;
        target.mNoData = null;
    }
}
