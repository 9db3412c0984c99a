/*
 * Connects the six view fields of CollectionThreeFragment to children of the given root view,
 * found by id, and unbind clears them. Utils.findRequiredViewAsType throws an exception naming the
 * field if a view is missing or has the wrong type.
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

public class CollectionThreeFragment_ViewBinding implements Unbinder {
  private CollectionThreeFragment target;

  @UiThread
  public CollectionThreeFragment_ViewBinding(CollectionThreeFragment target, View source) {
    this.target = target;

    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'recyclerView'", RecyclerView.class);
    target.nodataView = Utils.findRequiredViewAsType(source, R.id.nodata_view, "field 'nodataView'", LinearLayout.class);
    target.mNoNetLayout = Utils.findRequiredViewAsType(source, R.id.mNo_net_layout, "field 'mNoNetLayout'", LinearLayout.class);
    target.srefreshLayout = Utils.findRequiredViewAsType(source, R.id.refreshLayout, "field 'srefreshLayout'", SmartRefreshLayout.class);
    target.ivNodata = Utils.findRequiredViewAsType(source, R.id.no_diamond_image, "field 'ivNodata'", ImageView.class);
    target.tvNodata = Utils.findRequiredViewAsType(source, R.id.no_diamond_text, "field 'tvNodata'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    CollectionThreeFragment target = this.target;
    // target is the bound flag: it is null after the first unbind, so calling unbind again throws
    // IllegalStateException.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Once these are cleared, the fragment's view fields are null, and any later access to them
    // throws NullPointerException.
    target.recyclerView = null;
    target.nodataView = null;
    target.mNoNetLayout = null;
    target.srefreshLayout = null;
    target.ivNodata = null;
    target.tvNodata = null;
  }
}
