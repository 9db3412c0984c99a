/*
 * Looks up each required view of the activity by id under a root view, casts it and stores it into
 * the activity's fields. The two clickable views are also kept aside, so their listeners can be
 * removed later. The one-argument constructor roots every lookup at the window's decor view.
 * unbind nulls the activity's fields first and then detaches both listeners.
 */
package com.welvirex.travelTest.activity;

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
 * Binds AllQuestionActivity's view fields and wires the back icon's and the reload button's
 * clicks. unbind() undoes both and may run only once.
 */
public class AllQuestionActivity_ViewBinding implements Unbinder {
  /**
   * Non-null while bound; unbind sets it to null, and that null is what marks the binding as
   * cleared.
   */
  private AllQuestionActivity target;

  /**
   * Held only so unbind can detach the click listener after the activity's own field has been
   * nulled.
   */
  private View backIconView;

  private View reloadView;

  @UiThread
  public AllQuestionActivity_ViewBinding(AllQuestionActivity target) {
    // Searching from the decor view covers the whole window, so the content view must already be
    // set or the first required lookup throws.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public AllQuestionActivity_ViewBinding(final AllQuestionActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredView throws IllegalStateException if the id is absent; the quoted description is
    // used only in that message.
    view = Utils.findRequiredView(source, R.id.back_icon, "field 'backIcon' and method 'OnClick'");
    target.backIcon = Utils.castView(view, R.id.back_icon, "field 'backIcon'", ImageView.class);
    backIconView = view;
    // The same listener class also serves the reload button, and each instance holds this binding
    // and the activity.
    view.setOnClickListener(new AllQuestionClickListener(this, target));
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    target.recycleView = Utils.findRequiredViewAsType(source, R.id.recycle_view, "field 'recycleView'", RecyclerView.class);
    target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.refreshLayout, "field 'refreshLayout'", SmartRefreshLayout.class);
    view = Utils.findRequiredView(source, R.id.mReload_btn, "field 'mReloadBtn' and method 'OnClick'");
    target.mReloadBtn = Utils.castView(view, R.id.mReload_btn, "field 'mReloadBtn'", TextView.class);
    reloadView = view;
    view.setOnClickListener(new AllQuestionClickListener(this, target));
    target.mNoNetLayout = Utils.findRequiredView(source, R.id.no_net_layout, "field 'mNoNetLayout'");
    target.ivNoCache = Utils.findRequiredViewAsType(source, R.id.iv_no_cache, "field 'ivNoCache'", ImageView.class);
    target.noDataText = Utils.findRequiredViewAsType(source, R.id.tv_no_cache, "field 'noDataText'", TextView.class);
    target.noDataView = Utils.findRequiredView(source, R.id.no_data_layout, "field 'noDataView'");
  }

  @Override
  @CallSuper
  public void unbind() {
    AllQuestionActivity target = this.target;
    // A second call would otherwise reach the already-nulled view fields below and fail with a
    // NullPointerException.
    if (target == null) {
      throw new IllegalStateException("Bindings already cleared.");
    }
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

    backIconView.setOnClickListener(null);
    backIconView = null;
    reloadView.setOnClickListener(null);
    reloadView = null;
  }
}
