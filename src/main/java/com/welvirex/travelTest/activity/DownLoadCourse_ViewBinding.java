/*
 * Binds the views of DownLoadCourse by id from the activity's decor view, or from a given root,
 * with ButterKnife's required-view helpers, which throw on a missing or mistyped view. unbind
 * nulls each bound field and refuses to run twice.
 */
package com.welvirex.travelTest.activity;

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

public class DownLoadCourse_ViewBinding implements Unbinder {
  private DownLoadCourse target;

  @UiThread
  public DownLoadCourse_ViewBinding(DownLoadCourse target) {
    // The layout must already be set, since the decor view is the search root.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public DownLoadCourse_ViewBinding(DownLoadCourse target, View source) {
    this.target = target;

    target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.recycleview, "field 'mRecyclerView'", RecyclerView.class);
    target.mBottom = Utils.findRequiredViewAsType(source, R.id.bottom_layout, "field 'mBottom'", LinearLayout.class);
    target.mAllSelect = Utils.findRequiredViewAsType(source, R.id.all_view, "field 'mAllSelect'", TextView.class);
    target.mDelete = Utils.findRequiredViewAsType(source, R.id.delete_view, "field 'mDelete'", TextView.class);
    // The empty placeholder is bound as a plain View, while the image and text inside it are
    // typed.
    target.mNoDataView = Utils.findRequiredView(source, R.id.nodata_view, "field 'mNoDataView'");
    target.noDiamondImage = Utils.findRequiredViewAsType(source, R.id.no_diamond_image, "field 'noDiamondImage'", ImageView.class);
    target.noDiamondText = Utils.findRequiredViewAsType(source, R.id.no_diamond_text, "field 'noDiamondText'", TextView.class);
    target.mAllSize = Utils.findRequiredViewAsType(source, R.id.all_size, "field 'mAllSize'", TextView.class);
    target.mPositionSize = Utils.findRequiredViewAsType(source, R.id.position_size, "field 'mPositionSize'", TextView.class);
    target.mEdite = Utils.findRequiredViewAsType(source, R.id.eidttex, "field 'mEdite'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    DownLoadCourse target = this.target;
    // Calling unbind a second time finds target already null and throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mRecyclerView = null;
    target.mBottom = null;
    target.mAllSelect = null;
    target.mDelete = null;
    target.mNoDataView = null;
    target.noDiamondImage = null;
    target.noDiamondText = null;
    target.mAllSize = null;
    target.mPositionSize = null;
    target.mEdite = null;
  }
}
