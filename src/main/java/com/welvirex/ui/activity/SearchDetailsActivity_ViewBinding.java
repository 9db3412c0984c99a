/*
 * Binds the six @BindView fields of SearchDetailsActivity by view id, taking the window's decor
 * view as the root when no source view is given, and nulls them all on unbind. ButterKnife's
 * required-view lookups throw if an id is missing from the layout.
 */
package com.welvirex.ui.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.welvirex.R;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public class SearchDetailsActivity_ViewBinding implements Unbinder {
  private SearchDetailsActivity target;

  @UiThread
  public SearchDetailsActivity_ViewBinding(SearchDetailsActivity target) {
    // The decor view only holds the layout after setContentView, which is why onCreate binds after
    // setting the content.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public SearchDetailsActivity_ViewBinding(SearchDetailsActivity target, View source) {
    this.target = target;

    // The class argument types the lookup, and the field text is used only in the error message.
    target.recycleView = Utils.findRequiredViewAsType(source, R.id.fragment_cheats_gv, "field 'recycleView'", RecyclerView.class);
    target.mRefreshLayout = Utils.findRequiredViewAsType(source, R.id.refreshLayout, "field 'mRefreshLayout'", SmartRefreshLayout.class);
    target.mNoNetLayout = Utils.findRequiredView(source, R.id.no_net_layout, "field 'mNoNetLayout'");
    target.noDataView = Utils.findRequiredView(source, R.id.no_data_layout, "field 'noDataView'");
    target.tvNodata = Utils.findRequiredViewAsType(source, R.id.tv_no_cache, "field 'tvNodata'", TextView.class);
    target.mTv = Utils.findRequiredViewAsType(source, R.id.base_view, "field 'mTv'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    SearchDetailsActivity target = this.target;
    // A second unbind throws, because the target was already cleared by the first.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.recycleView = null;
    target.mRefreshLayout = null;
    target.mNoNetLayout = null;
    target.noDataView = null;
    target.tvNodata = null;
    target.mTv = null;
  }
}
