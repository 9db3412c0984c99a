/*
 * Binds the back icon, tab strip and pager of a RealQuestionListActivity, and gives the back icon
 * a click listener. The one-argument constructor uses the window's decor view as the search root.
 * Views are looked up by id and cast to their declared types, failing at bind time if either step
 * fails. unbind nulls the fields, detaches the listener and may be called only once.
 */
package com.welvirex.cause.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.ImageView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.flyco.tablayout.SlidingTabLayout;
import com.welvirex.R;

public class RealQuestionListActivity_ViewBinding implements Unbinder {
  /**
   * Activity receiving the views; null once unbind has run.
   */
  private RealQuestionListActivity target;

  /**
   * Held separately so unbind can still remove the listener after the activity's field is nulled.
   */
  private View backIconView;

  @UiThread
  public RealQuestionListActivity_ViewBinding(RealQuestionListActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public RealQuestionListActivity_ViewBinding(final RealQuestionListActivity target, View source) {
    this.target = target;

    View view;
    // Fetched untyped so the same View can receive the listener after it is cast into the field.
    view = Utils.findRequiredView(source, R.id.back_icon, "field 'backIcon' and method 'OnClick'");
    target.backIcon = Utils.castView(view, R.id.back_icon, "field 'backIcon'", ImageView.class);
    backIconView = view;
    // The listener holds this binding and the activity until unbind clears it.
    view.setOnClickListener(new RealQuestionListClickListener(this,target));
    target.tabIndactor = Utils.findRequiredViewAsType(source, R.id.tab_indactor, "field 'tabIndactor'", SlidingTabLayout.class);
    target.viewPager = Utils.findRequiredViewAsType(source, R.id.view_pager, "field 'viewPager'", ViewPager.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    RealQuestionListActivity target = this.target;
    // A second unbind throws because target is already null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.backIcon = null;
    target.tabIndactor = null;
    target.viewPager = null;

    // Removing the listener drops the last path from the view back to this binding and the
    // activity.
    backIconView.setOnClickListener(null);
    backIconView = null;
  }
}
