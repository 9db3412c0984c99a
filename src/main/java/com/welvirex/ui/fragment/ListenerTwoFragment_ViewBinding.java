/*
 * Binds the fragment's annotated view fields to views found under the given root and points the
 * reload button's clicks at the fragment. unbind undoes both. It can run only once per binding: a
 * second call throws IllegalStateException because the target has already been cleared.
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
import butterknife.internal.Utils;

import com.welvirex.R;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public class ListenerTwoFragment_ViewBinding implements Unbinder {
  private ListenerTwoFragment target;

  /**
   * Kept so unbind can remove the click listener it set.
   */
  private View reloadView;

  @UiThread
  public ListenerTwoFragment_ViewBinding(final ListenerTwoFragment target, View source) {
    this.target = target;

    View view;
    // Each lookup is required: a missing view, or one of the wrong type, fails here with a message
    // that names the field.
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field \'recyclerView\'", RecyclerView.class);
    target.noDiamondImage = Utils.findRequiredViewAsType(source, R.id.no_diamond_image, "field \'noDiamondImage\'", ImageView.class);
    target.noDiamondText = Utils.findRequiredViewAsType(source, R.id.no_diamond_text, "field \'noDiamondText\'", TextView.class);
    target.nodataView = Utils.findRequiredViewAsType(source, R.id.nodata_view, "field \'nodataView\'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.mReload_btn, "field \'mReloadBtn\' and method \'OnClick\'");
    target.mReloadBtn = Utils.castView(view, R.id.mReload_btn, "field \'mReloadBtn\'", TextView.class);
    reloadView = view;
    // The listener is built with both this binding and the target fragment.
    view.setOnClickListener(new ListenerTwoClickListener(this, target));
    target.mNoNetLayout = Utils.findRequiredViewAsType(source, R.id.mNo_net_layout, "field \'mNoNetLayout\'", LinearLayout.class);
    target.mRefreshLayout = Utils.findRequiredViewAsType(source, R.id.refreshLayout, "field \'mRefreshLayout\'", SmartRefreshLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ListenerTwoFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.recyclerView = null;
    target.noDiamondImage = null;
    target.noDiamondText = null;
    target.nodataView = null;
    target.mReloadBtn = null;
    target.mNoNetLayout = null;
    target.mRefreshLayout = null;

    // The listener is removed before the reference is dropped, so the button keeps no link back to
    // the fragment.
    reloadView.setOnClickListener(null);
    reloadView = null;
  }
}
