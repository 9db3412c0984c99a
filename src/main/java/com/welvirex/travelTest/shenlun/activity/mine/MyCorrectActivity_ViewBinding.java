/*
 * Binds MyCorrectActivity's header, tab strip, pager and right-side text to their views, and
 * attaches click listeners to the back bar and the right-side bar. Both clickable views are kept
 * so that unbind can remove their listeners after nulling the activity's fields.
 */
package com.welvirex.travelTest.shenlun.activity.mine;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.flyco.tablayout.CommonTabLayout;
import com.welvirex.R;

public class MyCorrectActivity_ViewBinding implements Unbinder {
  private MyCorrectActivity target;

  private View viewBack;

  private View viewRight;

  @UiThread
  public MyCorrectActivity_ViewBinding(MyCorrectActivity target) {
    // Looks up all views from the window's decor view.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public MyCorrectActivity_ViewBinding(final MyCorrectActivity target, View source) {
    this.target = target;

    View view;
    // Each lookup throws if the id is missing or the view has a different type.
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    target.tlTab = Utils.findRequiredViewAsType(source, R.id.tl_tab, "field 'tlTab'", CommonTabLayout.class);
    target.vpContent = Utils.findRequiredViewAsType(source, R.id.vp_content, "field 'vpContent'", ViewPager.class);
    target.tvRight = Utils.findRequiredViewAsType(source, R.id.tv_right, "field 'tvRight'", TextView.class);
    // The two bars are click targets only; no activity field points at them.
    view = Utils.findRequiredView(source, R.id.rl_back, "method 'onViewClicked'");
    viewBack = view;
    view.setOnClickListener(new MyCorrectClickListener(this, target));
    view = Utils.findRequiredView(source, R.id.rl_right, "method 'onViewClicked'");
    viewRight = view;
    view.setOnClickListener(new MyCorrectRightClickListener(this, target));
  }

  @Override
  @CallSuper
  public void unbind() {
    MyCorrectActivity target = this.target;
    // Calling unbind a second time throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvTitle = null;
    target.tlTab = null;
    target.vpContent = null;
    target.tvRight = null;

    // Removing the listeners drops their reference to the activity.
    viewBack.setOnClickListener(null);
    viewBack = null;
    viewRight.setOnClickListener(null);
    viewRight = null;
  }
}
