/*
 * Binds a MicroOneFragment to its inflated layout. The constructor looks up five views by id,
 * stores them in the fragment's package-visible fields, and attaches a click listener to the
 * reload button. unbind undoes all of this and may run only once per binding.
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

public class MicroOneFragment_ViewBinding implements Unbinder {
  /**
   * Set to null by unbind, so a second unbind call throws instead of clearing the fields twice.
   */
  private MicroOneFragment target;

  private View reloadButton;

  @UiThread
  public MicroOneFragment_ViewBinding(final MicroOneFragment target, View source) {
    this.target = target;

    View view;
    // Each lookup throws IllegalStateException if the id is missing from the layout or the view
    // has another type; the message names the field.
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'recyclerView'", RecyclerView.class);
    target.nodataView = Utils.findRequiredViewAsType(source, R.id.nodata_view, "field 'nodataView'", LinearLayout.class);
    target.mNoNetLayout = Utils.findRequiredViewAsType(source, R.id.mNo_net_layout, "field 'mNoNetLayout'", LinearLayout.class);
    target.tvNodata = Utils.findRequiredViewAsType(source, R.id.no_diamond_text, "field 'tvNodata'", TextView.class);
    target.srefreshLayout = Utils.findRequiredViewAsType(source, R.id.refreshLayout, "field 'srefreshLayout'", SmartRefreshLayout.class);
    view = Utils.findRequiredView(source, R.id.mReload_btn, "method 'OnClick'");
    // Kept so that unbind can detach the listener from this button.
    reloadButton = view;
    view.setOnClickListener(new MicroOneClickListener(this, target));
  }

  @Override
  @CallSuper
  public void unbind() {
    MicroOneFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.recyclerView = null;
    target.nodataView = null;
    target.mNoNetLayout = null;
    target.tvNodata = null;
    target.srefreshLayout = null;

    // Detaching the listener stops the button from keeping a reference to the fragment through it.
    reloadButton.setOnClickListener(null);
    reloadButton = null;
  }
}
