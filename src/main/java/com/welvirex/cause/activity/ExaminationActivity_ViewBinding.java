/*
 * Binds six views from an ExaminationActivity layout into the activity's fields and clears them
 * again. The one-argument constructor searches the window's decor view and hands off to the
 * two-argument constructor. That constructor looks each view up by id, and ButterKnife's Utils
 * throws if a view is missing or has the wrong type. No click listeners are attached, so unbind
 * only nulls fields and must run at most once.
 */
package com.welvirex.cause.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.design.widget.TabLayout;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.welvirex.R;

public class ExaminationActivity_ViewBinding implements Unbinder {
  /**
   * Activity whose fields are filled; set to null by unbind, which marks the bindings as cleared.
   */
  private ExaminationActivity target;

  @UiThread
  public ExaminationActivity_ViewBinding(ExaminationActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ExaminationActivity_ViewBinding(ExaminationActivity target, View source) {
    this.target = target;

    target.tablayout = Utils.findRequiredViewAsType(source, R.id.tablayout, "field 'tablayout'", TabLayout.class);
    target.viewPager = Utils.findRequiredViewAsType(source, R.id.viewpager, "field 'viewPager'", ViewPager.class);
    target.backIcon = Utils.findRequiredViewAsType(source, R.id.back_icon, "field 'backIcon'", ImageView.class);
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    target.mDryRunPastText = Utils.findRequiredViewAsType(source, R.id.mDryRun_past_text, "field 'mDryRunPastText'", TextView.class);
    target.mNodata = Utils.findRequiredViewAsType(source, R.id.mDryRun_noData_layout, "field 'mNodata'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ExaminationActivity target = this.target;
    // A second unbind finds target already null and throws instead of silently doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared before the fields are nulled, so even a partial unbind cannot be repeated.
    this.target = null;

    target.tablayout = null;
    target.viewPager = null;
    target.backIcon = null;
    target.tvTitle = null;
    target.mDryRunPastText = null;
    target.mNodata = null;
  }
}
