/*
 * Links OrderActivity's annotated fields to views found under a root view and routes back-image
 * clicks to onViewClicked. The one-argument constructor uses the window's decor view as that root.
 * Each lookup is required, and the description string names the field when a view is missing or
 * has the wrong type. unbind undoes the work once: it nulls the fields and removes the listener,
 * and a second call throws.
 */
package com.welvirex.ui.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.design.widget.TabLayout;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.welvirex.R;

public class OrderActivity_ViewBinding implements Unbinder {
  private OrderActivity target;

  /**
   * Kept so unbind can detach the click listener from the same view.
   */
  private View backImgView;

  @UiThread
  public OrderActivity_ViewBinding(OrderActivity target) {
    // The decor view is the root of the whole window, so every id in the activity's content layout
    // can be found under it.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public OrderActivity_ViewBinding(final OrderActivity target, View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.mOrder_Back_img, "field 'mOrderBackImg' and method 'onViewClicked'");
    target.mOrderBackImg = Utils.castView(view, R.id.mOrder_Back_img, "field 'mOrderBackImg'", RelativeLayout.class);
    backImgView = view;
    // ButterKnife's debouncing listener ignores extra taps that arrive right after one is handled,
    // so a quick double tap does not call onViewClicked twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked();
      }
    });
    target.mBarText = Utils.findRequiredViewAsType(source, R.id.mBar_Text, "field 'mBarText'", TextView.class);
    target.mOrderTabLayout = Utils.findRequiredViewAsType(source, R.id.mOrder_TabLayout, "field 'mOrderTabLayout'", TabLayout.class);
    target.mOrderViewPager = Utils.findRequiredViewAsType(source, R.id.mOrder_ViewPager, "field 'mOrderViewPager'", ViewPager.class);
    target.activityOrder = Utils.findRequiredViewAsType(source, R.id.activity_order, "field 'activityOrder'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    OrderActivity target = this.target;
    // The target is cleared just below, so a second unbind reaches this check and throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mOrderBackImg = null;
    target.mBarText = null;
    target.mOrderTabLayout = null;
    target.mOrderViewPager = null;
    target.activityOrder = null;

    // Removing the listener drops the anonymous class's hold on the activity.
    backImgView.setOnClickListener(null);
    backImgView = null;
  }
}
