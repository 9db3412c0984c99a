/*
 * The constructor fills the activity's view fields from a root view and attaches an
 * AllRealQuestionClickListener to the back and reload views. Those two views are also kept in
 * fields of this binding, because unbind nulls the activity's fields first and still needs them to
 * detach the listeners.
 */
package com.welvirex.cause.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.welvirex.R;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

/**
 * Binds AllRealQuestionActivity's views by id and wires the back and reload buttons, and unbind
 * reverses it.
 * Every lookup is required, so a layout lacking any of these ids fails during construction.
 */
public class AllRealQuestionActivity_ViewBinding implements Unbinder {
    private AllRealQuestionActivity target;

    /**
     * One of the two clickable views kept only so that unbind can clear its listener.
     */
    private View viewBackIcon;

    private View viewReloadBtn;

    @UiThread
    public AllRealQuestionActivity_ViewBinding(AllRealQuestionActivity target) {
        // The window's decor view is the lookup root, so the activity's layout must already be set
        // or the required lookups throw.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public AllRealQuestionActivity_ViewBinding(final AllRealQuestionActivity target, View source) {
        this.target = target;

        View view;
        // The description string is used only in the error raised when the id is missing. It names
        // both the field and the click method that depend on this view.
        view = Utils.findRequiredView(source, R.id.back_icon, "field 'backIcon' and method 'OnClick'");
        target.backIcon = Utils.castView(view, R.id.back_icon, "field 'backIcon'", ImageView.class);
        viewBackIcon = view;
        // Each clickable view gets its own listener instance, built with this binding and the
        // activity.
        view.setOnClickListener(new AllRealQuestionClickListener(this, target));
        target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
        target.recycleView = Utils.findRequiredViewAsType(source, R.id.recycle_view, "field 'recycleView'", RecyclerView.class);
        target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.refreshLayout, "field 'refreshLayout'", SmartRefreshLayout.class);
        view = Utils.findRequiredView(source, R.id.mReload_btn, "field 'mReloadBtn' and method 'OnClick'");
        target.mReloadBtn = Utils.castView(view, R.id.mReload_btn, "field 'mReloadBtn'", TextView.class);
        viewReloadBtn = view;
        view.setOnClickListener(new AllRealQuestionClickListener(this, target));
        // Bound as a plain View with no cast, unlike the typed lookups around it.
        target.mNoNetLayout = Utils.findRequiredView(source, R.id.mNo_net_layout, "field 'mNoNetLayout'");
        target.ivNoCache = Utils.findRequiredViewAsType(source, R.id.iv_no_cache, "field 'ivNoCache'", ImageView.class);
        target.noDataText = Utils.findRequiredViewAsType(source, R.id.tv_no_cache, "field 'noDataText'", TextView.class);
        target.noDataView = Utils.findRequiredView(source, R.id.no_data_view, "field 'noDataView'");
    }

    @Override
    @CallSuper
    public void unbind() {
        AllRealQuestionActivity target = this.target;
        // A second unbind throws, because target is nulled on the first call.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.backIcon = null;
        target.tvTitle = null;
        target.recycleView = null;
        target.refreshLayout = null;
        target.mReloadBtn = null;
        target.mNoNetLayout = null;
        target.ivNoCache = null;
        target.noDataText = null;
        target.noDataView = null;

        // Detaches the listeners that were created with the activity so the views no longer reach
        // it through them.
        viewBackIcon.setOnClickListener(null);
        viewBackIcon = null;
        viewReloadBtn.setOnClickListener(null);
        viewReloadBtn = null;
    }
}
