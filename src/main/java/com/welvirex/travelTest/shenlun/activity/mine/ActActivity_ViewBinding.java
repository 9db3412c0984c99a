/*
 * Binds ActActivity's container and title fields from the root view and sets the back view's click
 * listener. unbind undoes both and throws if it is called a second time.
 */
package com.welvirex.travelTest.shenlun.activity.mine;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.welvirex.R;

public class ActActivity_ViewBinding implements Unbinder {
  private ActActivity target;

  private View backView;

  @UiThread
  public ActActivity_ViewBinding(ActActivity activity) {
    // When only the activity is passed, the decor view serves as the lookup root.
    this(activity, activity.getWindow().getDecorView());
  }

  @UiThread
  public ActActivity_ViewBinding(ActActivity target, View source) {
    this.target = target;

    target.flInviteAct = Utils.findRequiredViewAsType(source, R.id.fl_invite_act, "field 'flInviteAct'", FrameLayout.class);
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    View view;
    view = Utils.findRequiredView(source, R.id.rl_back, "method 'onViewClicked'");
    backView = view;
    view.setOnClickListener(new ActClickListener(this, target));
  }

  @Override
  @CallSuper
  public void unbind() {
    ActActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.flInviteAct = null;
    target.tvTitle = null;

    // Detaching the listener lets the back view drop its reference to this binding and the
    // activity.
    backView.setOnClickListener(null);
    backView = null;
  }
}
