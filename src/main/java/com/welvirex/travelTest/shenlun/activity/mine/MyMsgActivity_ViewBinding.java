/*
 * Binds MyMsgActivity's title, right-side text, message list and refresh layout to their views,
 * and attaches listeners to the back bar and the right-side bar. unbind nulls those fields,
 * removes both listeners and refuses to run twice.
 */
package com.welvirex.travelTest.shenlun.activity.mine;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.welvirex.R;

public class MyMsgActivity_ViewBinding implements Unbinder {
  private MyMsgActivity target;

  private View viewBack;

  private View viewRight;

  @UiThread
  public MyMsgActivity_ViewBinding(MyMsgActivity target) {
    // Uses the window's decor view as the root for the lookups.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public MyMsgActivity_ViewBinding(final MyMsgActivity target, View source) {
    this.target = target;

    View view;
    // Throws when the id is missing or the view has the wrong type.
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    target.tvRight = Utils.findRequiredViewAsType(source, R.id.tv_right, "field 'tvRight'", TextView.class);
    target.rvMyMsg = Utils.findRequiredViewAsType(source, R.id.rv_my_msg, "field 'rvMyMsg'", RecyclerView.class);
    target.swipeMyMsg = Utils.findRequiredViewAsType(source, R.id.swipe_my_msg, "field 'swipeMyMsg'", SwipeRefreshLayout.class);
    // Click-only views; each listener is built with this binding and the activity.
    view = Utils.findRequiredView(source, R.id.rl_back, "method 'onViewClicked'");
    viewBack = view;
    view.setOnClickListener(new MyMsgClickListener(this, target));
    view = Utils.findRequiredView(source, R.id.rl_right, "method 'onViewClicked'");
    viewRight = view;
    view.setOnClickListener(new MyMsgRightClickListener(this, target));
  }

  @Override
  @CallSuper
  public void unbind() {
    MyMsgActivity target = this.target;
    // A second call throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvTitle = null;
    target.tvRight = null;
    target.rvMyMsg = null;
    target.swipeMyMsg = null;

    // Removing the listeners drops the activity references they hold.
    viewBack.setOnClickListener(null);
    viewBack = null;
    viewRight.setOnClickListener(null);
    viewRight = null;
  }
}
