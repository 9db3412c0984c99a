/*
 * Connects a DownloadActivity to its window's views. Seven views are located by id and stored in
 * the activity's fields, and the back, edit, select-all and delete views also get a click listener
 * that forwards to onViewClicked. The four clickable views are also kept here so that unbind can
 * detach their listeners. After unbind the activity's fields are null and a second unbind throws.
 */
package com.welvirex.travelTest.shenlun.activity.mine;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.welvirex.R;

/**
 * 描    述：下载
 */
public class DownloadActivity_ViewBinding implements Unbinder {
  /**
   * Bound activity; it becomes null once unbind has run.
   */
  private DownloadActivity target;

  /**
   * Copies of the four clickable views are needed because unbind clears the activity's fields
   * before it detaches the listeners.
   */
  private View viewRlBack;

  private View viewTvEdit;

  private View viewTvCacheAll;

  private View viewTvCacheDelete;

  @UiThread
  public DownloadActivity_ViewBinding(DownloadActivity target) {
    // Uses the decor view, so the lookups cover the whole activity window.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public DownloadActivity_ViewBinding(final DownloadActivity target, View source) {
    this.target = target;

    View view;
    // Views that are both a field and a click target are found once with findRequiredView and then
    // cast, so a type mismatch is reported against the given field name.
    view = Utils.findRequiredView(source, R.id.rl_back, "field 'rlBack' and method 'onViewClicked'");
    target.rlBack = Utils.castView(view, R.id.rl_back, "field 'rlBack'", RelativeLayout.class);
    viewRlBack = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_edit, "field 'tvEdit' and method 'onViewClicked'");
    target.tvEdit = Utils.castView(view, R.id.tv_edit, "field 'tvEdit'", TextView.class);
    viewTvEdit = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    // These views must exist in the layout; a missing id or a wrong type makes the lookup throw
    // while the screen is being set up.
    target.llCacheNoData = Utils.findRequiredViewAsType(source, R.id.ll_cache_no_data, "field 'llCacheNoData'", LinearLayout.class);
    target.llCacheBottom = Utils.findRequiredViewAsType(source, R.id.ll_cache_bottom, "field 'llCacheBottom'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.tv_cache_all, "field 'tvCacheAll' and method 'onViewClicked'");
    target.tvCacheAll = Utils.castView(view, R.id.tv_cache_all, "field 'tvCacheAll'", TextView.class);
    viewTvCacheAll = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_cache_delete, "field 'tvCacheDel' and method 'onViewClicked'");
    target.tvCacheDel = Utils.castView(view, R.id.tv_cache_delete, "field 'tvCacheDel'", TextView.class);
    viewTvCacheDelete = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    // The list is bound last and, like the others, is required.
    target.rvCache = Utils.findRequiredViewAsType(source, R.id.rv_cache, "field 'rvCache'", RecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    DownloadActivity target = this.target;
    // Guards against clearing twice, since the view fields below would already be null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rlBack = null;
    target.tvEdit = null;
    target.llCacheNoData = null;
    target.llCacheBottom = null;
    target.tvCacheAll = null;
    target.tvCacheDel = null;
    target.rvCache = null;

    // Dropping each listener breaks the reference it holds to the activity.
    viewRlBack.setOnClickListener(null);
    viewRlBack = null;
    viewTvEdit.setOnClickListener(null);
    viewTvEdit = null;
    viewTvCacheAll.setOnClickListener(null);
    viewTvCacheAll = null;
    viewTvCacheDelete.setOnClickListener(null);
    viewTvCacheDelete = null;
  }
}
