/*
 * Binds the views of DownLoadCourseItems by id and clears them again, matching the activity's
 * @BindView fields. The one-argument constructor uses the activity window's decor view as the
 * search root. Each lookup goes through ButterKnife's findRequired helpers, which throw if a view
 * is absent or of the wrong type. unbind nulls every bound field once and rejects a second call.
 */
package com.welvirex.travelTest.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.welvirex.R;

public class DownLoadCourseItems_ViewBinding implements Unbinder {
  private DownLoadCourseItems target;

  @UiThread
  public DownLoadCourseItems_ViewBinding(DownLoadCourseItems target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public DownLoadCourseItems_ViewBinding(DownLoadCourseItems target, View source) {
    this.target = target;

    // Typed lookups cast to TextView, RecyclerView or LinearLayout; the field name in the message
    // identifies the failing binding.
    target.mTitle = Utils.findRequiredViewAsType(source, R.id.fresh_text, "field 'mTitle'", TextView.class);
    target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.recycleview, "field 'mRecyclerView'", RecyclerView.class);
    target.mBottom = Utils.findRequiredViewAsType(source, R.id.bottom_layout, "field 'mBottom'", LinearLayout.class);
    target.mAllSelect = Utils.findRequiredViewAsType(source, R.id.all_view, "field 'mAllSelect'", TextView.class);
    target.mDelete = Utils.findRequiredViewAsType(source, R.id.delete_view, "field 'mDelete'", TextView.class);
    target.mEdite = Utils.findRequiredViewAsType(source, R.id.eidttex, "field 'mEdite'", TextView.class);
    target.mDownIng = Utils.findRequiredViewAsType(source, R.id.recycler_down_ok, "field 'mDownIng'", RecyclerView.class);
    target.mLoadIngNoDataView = Utils.findRequiredView(source, R.id.loading_nodata_view, "field 'mLoadIngNoDataView'");
    target.mLoadOkNodata = Utils.findRequiredView(source, R.id.load_nodata_view, "field 'mLoadOkNodata'");
    target.mAllSize = Utils.findRequiredViewAsType(source, R.id.all_size, "field 'mAllSize'", TextView.class);
    target.mPositionSize = Utils.findRequiredViewAsType(source, R.id.position_size, "field 'mPositionSize'", TextView.class);
    // These are fetched as plain View, since the activity declares them without a narrower type.
    target.mDownIngView = Utils.findRequiredView(source, R.id.items_downing, "field 'mDownIngView'");
    target.mDownOkView = Utils.findRequiredView(source, R.id.items_downok, "field 'mDownOkView'");
  }

  @Override
  @CallSuper
  public void unbind() {
    DownLoadCourseItems target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mTitle = null;
    target.mRecyclerView = null;
    target.mBottom = null;
    target.mAllSelect = null;
    target.mDelete = null;
    target.mEdite = null;
    target.mDownIng = null;
    target.mLoadIngNoDataView = null;
    target.mLoadOkNodata = null;
    target.mAllSize = null;
    target.mPositionSize = null;
    target.mDownIngView = null;
    target.mDownOkView = null;
  }
}
