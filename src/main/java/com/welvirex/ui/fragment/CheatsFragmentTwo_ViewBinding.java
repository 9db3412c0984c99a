/*
 * Injects CheatsFragmentTwo's tab strip and pager by id, and routes clicks on the search icon to a
 * listener built with the target. unbind clears those fields and the listener, and it may run only
 * once, because a second call finds target already null and throws.
 */
package com.welvirex.ui.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v4.view.ViewPager;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.flyco.tablayout.SlidingTabLayout;
import com.welvirex.R;

public class CheatsFragmentTwo_ViewBinding implements Unbinder {
  private CheatsFragmentTwo target;

  private View searchIcon;

  @UiThread
  public CheatsFragmentTwo_ViewBinding(final CheatsFragmentTwo target, View source) {
    this.target = target;

    View view;
    target.tablayout = Utils.findRequiredViewAsType(source, R.id.tablayout, "field 'tablayout'", SlidingTabLayout.class);
    target.viewpager = Utils.findRequiredViewAsType(source, R.id.viewpager, "field 'viewpager'", ViewPager.class);
    view = Utils.findRequiredView(source, R.id.fragment_cheats_iv1, "method 'OnClick'");
    // The icon is kept so that unbind can remove its listener.
    searchIcon = view;
    view.setOnClickListener(new CheatsFragmentTwoClickListener(this, target));
  }

  @Override
  @CallSuper
  public void unbind() {
    CheatsFragmentTwo target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tablayout = null;
    target.viewpager = null;

    searchIcon.setOnClickListener(null);
    searchIcon = null;
  }
}
