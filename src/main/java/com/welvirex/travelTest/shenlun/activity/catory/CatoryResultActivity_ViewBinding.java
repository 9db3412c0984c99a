/*
 * Connects CatoryResultActivity's title, tab bar, pager and two buttons to its fields, and routes
 * clicks on three views to listener objects that each receive this binding and the activity;
 * unbind reverses all of it. The one-argument constructor searches the activity's whole window,
 * while the other searches any root view passed in. Every lookup is a required one, so a view id
 * missing from the layout stops construction with an exception.
 */
package com.welvirex.travelTest.shenlun.activity.catory;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.design.widget.TabLayout;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.welvirex.R;
import com.welvirex.widget.MyButton;

/**
 * 考试结果
 */
public class CatoryResultActivity_ViewBinding implements Unbinder {
  /**
   * Non-null from construction until unbind, which uses its null value as the already-unbound
   * flag.
   */
  private CatoryResultActivity target;

  /**
   * Kept so unbind can remove the click listener after the activity's own field has been cleared.
   */
  private View seeMaterView;

  private View needCorrectView;

  private View backView;

  @UiThread
  public CatoryResultActivity_ViewBinding(CatoryResultActivity target) {
    // The layout must already be set on the activity, because every id is looked up in the decor
    // view.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public CatoryResultActivity_ViewBinding(final CatoryResultActivity target, View source) {
    this.target = target;

    View view;
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.base_view, "field 'tvTitle'", TextView.class);
    target.tablayout = Utils.findRequiredViewAsType(source, R.id.tablayout, "field 'tablayout'", TabLayout.class);
    view = Utils.findRequiredView(source, R.id.see_mater, "field 'mSeeMater' and method 'onViewClicked'");
    target.mSeeMater = Utils.castView(view, R.id.see_mater, "field 'mSeeMater'", MyButton.class);
    seeMaterView = view;
    view.setOnClickListener(new ResultNavClickListener(this,target));
    target.vpCorrect = Utils.findRequiredViewAsType(source, R.id.vp_correct, "field 'vpCorrect'", ViewPager.class);
    view = Utils.findRequiredView(source, R.id.need_correct, "field 'mNeedCorrect' and method 'onViewClicked'");
    target.mNeedCorrect = Utils.castView(view, R.id.need_correct, "field 'mNeedCorrect'", TextView.class);
    needCorrectView = view;
    view.setOnClickListener(new ResultTabClickListener(this,target));
    // rl_back has no field on the activity, so backView is the only reference held to it.
    view = Utils.findRequiredView(source, R.id.rl_back, "method 'onViewClicked'");
    backView = view;
    view.setOnClickListener(new ResultFooterClickListener(this,target));
  }

  @Override
  @CallSuper
  public void unbind() {
    CatoryResultActivity target = this.target;
    // A second unbind fails here, because the first one set target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvTitle = null;
    target.tablayout = null;
    target.mSeeMater = null;
    target.vpCorrect = null;
    target.mNeedCorrect = null;

    seeMaterView.setOnClickListener(null);
    seeMaterView = null;
    needCorrectView.setOnClickListener(null);
    needCorrectView = null;
    backView.setOnClickListener(null);
    backView = null;
  }
}
