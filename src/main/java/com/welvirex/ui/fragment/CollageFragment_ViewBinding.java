/*
 * Looks up CollageFragment's list and refresh views by id as required views, failing if either id
 * is missing from the layout, and assigns them to the fragment. unbind nulls both fields and may
 * run only once; a second call throws because target is already cleared.
 */
package com.welvirex.ui.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.welvirex.R;

public class CollageFragment_ViewBinding implements Unbinder {
  private CollageFragment target;

  @UiThread
  public CollageFragment_ViewBinding(CollageFragment target, View source) {
    this.target = target;

    target.listview = Utils.findRequiredViewAsType(source, R.id.listview, "field 'listview'", RecyclerView.class);
    target.swip = Utils.findRequiredViewAsType(source, R.id.swip, "field 'swip'", SwipeRefreshLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    CollageFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.listview = null;
    target.swip = null;
  }
}
