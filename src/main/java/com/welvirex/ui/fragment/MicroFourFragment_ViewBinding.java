/*
 * Connects MicroFourFragment to its layout. The constructor assigns the five required views to the
 * fragment's fields and gives the reload button a click action that holds this binding and the
 * fragment. unbind clears those fields and the listener, and throws if it is called a second time.
 */
package com.welvirex.ui.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.welvirex.R;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public class MicroFourFragment_ViewBinding implements Unbinder {
  private MicroFourFragment target;

  private View reloadView;

  @UiThread
  public MicroFourFragment_ViewBinding(final MicroFourFragment target, View source) {
    this.target = target;

    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'recyclerView'", RecyclerView.class);
    target.nodataView = Utils.findRequiredViewAsType(source, R.id.nodata_view, "field 'nodataView'", LinearLayout.class);
    target.mNoNetLayout = Utils.findRequiredViewAsType(source, R.id.mNo_net_layout, "field 'mNoNetLayout'", LinearLayout.class);
    target.srefreshLayout = Utils.findRequiredViewAsType(source, R.id.refreshLayout, "field 'srefreshLayout'", SmartRefreshLayout.class);
    target.tvNodata = Utils.findRequiredViewAsType(source, R.id.no_diamond_text, "field 'tvNodata'", TextView.class);
    View view;
    // The reload button is only a click target, not a fragment field, so the reference is kept
    // here for unbind.
    view = Utils.findRequiredView(source, R.id.mReload_btn, "method 'OnClick'");
    reloadView = view;
    view.setOnClickListener(new MicroFourClickListener(this, target));
  }

  @Override
  @CallSuper
  public void unbind() {
    MicroFourFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.recyclerView = null;
    target.nodataView = null;
    target.mNoNetLayout = null;
    target.srefreshLayout = null;
    target.tvNodata = null;

    // Removing the listener drops the button's reference to the action, which holds the fragment.
    reloadView.setOnClickListener(null);
    reloadView = null;
  }
}
