/*
 * Connects AllRealQuestionFragment to its layout. The constructor finds each required view by id
 * and stores it in the matching field, and unbind drops those references again. Each id here must
 * exist in the layout passed as source, with a matching view type.
 */
package com.welvirex.cause.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.welvirex.R;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public class AllRealQuestionFragment_ViewBinding implements Unbinder {
  /**
   * The fragment whose fields are filled. unbind sets it to null to mark the binding as cleared.
   */
  private AllRealQuestionFragment target;

  @UiThread
  public AllRealQuestionFragment_ViewBinding(AllRealQuestionFragment target, View source) {
    this.target = target;

    // Throws if the id is absent from source or the view has a different type. The quoted text
    // names the field in that error.
    target.recycleView = Utils.findRequiredViewAsType(source, R.id.recycle_view, "field 'recycleView'", RecyclerView.class);
    target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.refreshLayout, "field 'refreshLayout'", SmartRefreshLayout.class);
    target.mReloadBtn = Utils.findRequiredViewAsType(source, R.id.mReload_btn, "field 'mReloadBtn'", TextView.class);
    target.mNoNetLayout = Utils.findRequiredViewAsType(source, R.id.mNo_net_layout, "field 'mNoNetLayout'", LinearLayout.class);
    target.tvNoCache = Utils.findRequiredViewAsType(source, R.id.tv_no_cache, "field 'tvNoCache'", TextView.class);
    target.noDataView = Utils.findRequiredViewAsType(source, R.id.no_data_view, "field 'noDataView'", RelativeLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    AllRealQuestionFragment target = this.target;
    // A second unbind fails here because the first one already nulled target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling the fields lets the destroyed views be freed while the fragment object lives on.
    target.recycleView = null;
    target.refreshLayout = null;
    target.mReloadBtn = null;
    target.mNoNetLayout = null;
    target.tvNoCache = null;
    target.noDataView = null;
  }
}
