/*
 * Binds the six view fields of a CollectionTwoFragment to views looked up by id inside a source
 * view, and clears them again on unbind. The constructor fills each field with ButterKnife's
 * findRequiredViewAsType, which throws if the id is absent or the view has another type. unbind
 * may run only once, because it clears the stored target first and a second call fails at the null
 * check.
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

public class CollectionTwoFragment_ViewBinding implements Unbinder {
  private CollectionTwoFragment target;

  @UiThread
  public CollectionTwoFragment_ViewBinding(CollectionTwoFragment target, View source) {
    this.target = target;

    // The field-name string is used only in the error message when this lookup fails.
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
    CollectionTwoFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // The target is cleared before the fields, so a repeated unbind finds null and throws instead
    // of touching the fragment again.
    this.target = null;

    // Nulling the fields drops the fragment's references to the views of the layout it was bound
    // to.
    target.recyclerView = null;
    target.nodataView = null;
    target.mNoNetLayout = null;
    target.srefreshLayout = null;
    target.ivNodata = null;
    target.tvNodata = null;
  }
}
