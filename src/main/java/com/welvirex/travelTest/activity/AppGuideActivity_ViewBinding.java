/*
 * Binds an AppGuideActivity to its layout: the constructor looks up three required views by id,
 * checks each against the expected class and stores it in the activity's fields, and unbind later
 * sets those fields back to null.
 */
package com.welvirex.travelTest.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.welvirex.R;
import com.welvirex.travelTest.weight.BeckyBanner;

public class AppGuideActivity_ViewBinding implements Unbinder {
  private AppGuideActivity target;

  @UiThread
  public AppGuideActivity_ViewBinding(AppGuideActivity target) {
    // Without an explicit root, views are searched from the activity window's decor view, so the
    // content view must already be set.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public AppGuideActivity_ViewBinding(AppGuideActivity target, View source) {
    this.target = target;

    target.mViewPag = Utils.findRequiredViewAsType(source, R.id.mViewPag, "field 'mViewPag'", ViewPager.class);
    target.kkBanner = Utils.findRequiredViewAsType(source, R.id.kk_Banner, "field 'kkBanner'", BeckyBanner.class);
    target.mBtn = Utils.findRequiredViewAsType(source, R.id.mBtn, "field 'mBtn'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    AppGuideActivity target = this.target;
    // A second unbind call fails here because the first one already cleared target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mViewPag = null;
    target.kkBanner = null;
    target.mBtn = null;
  }
}
