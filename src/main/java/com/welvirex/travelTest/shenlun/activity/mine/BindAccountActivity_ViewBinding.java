/*
 * Binds BindAccountActivity's title, right-hand area, avatar and name views from the root view,
 * and attaches listeners to the back, bind-existing and register views. The three clicked views
 * are kept in fields only so that unbind can remove their listeners. unbind also clears the four
 * activity fields and throws if the binding was already released.
 */
package com.welvirex.travelTest.shenlun.activity.mine;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.welvirex.R;

public class BindAccountActivity_ViewBinding implements Unbinder {
  private BindAccountActivity target;

  private View backView;

  private View hasAccountView;

  private View registerView;

  @UiThread
  public BindAccountActivity_ViewBinding(BindAccountActivity activity) {
    // Passing the decor view makes the whole window the lookup root.
    this(activity, activity.getWindow().getDecorView());
  }

  @UiThread
  public BindAccountActivity_ViewBinding(BindAccountActivity target, View source) {
    this.target = target;

    // Each lookup throws with its quoted description if the id is absent, and the typed lookups
    // also throw if the view has a different type, so the layout must contain all seven ids.
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    target.rlRight = Utils.findRequiredViewAsType(source, R.id.rl_right, "field 'rlRight'", RelativeLayout.class);
    target.ivWxAvatar = Utils.findRequiredViewAsType(source, R.id.iv_wx_avatar, "field 'ivWxAvatar'", ImageView.class);
    target.tvWxName = Utils.findRequiredViewAsType(source, R.id.tv_wx_name, "field 'tvWxName'", TextView.class);
    View view;
    view = Utils.findRequiredView(source, R.id.rl_back, "method 'onViewClicked'");
    backView = view;
    view.setOnClickListener(new BindAccountBackClickListener(this, target));
    view = Utils.findRequiredView(source, R.id.btn_bind_has_account, "method 'onViewClicked'");
    hasAccountView = view;
    view.setOnClickListener(new BindAccountHasAccountClickListener(this, target));
    view = Utils.findRequiredView(source, R.id.btn_register_and_bind_wx, "method 'onViewClicked'");
    registerView = view;
    view.setOnClickListener(new BindAccountRegisterClickListener(this, target));
  }

  @Override
  @CallSuper
  public void unbind() {
    BindAccountActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing target first makes any later unbind call hit the exception above.
    this.target = null;

    target.tvTitle = null;
    target.rlRight = null;
    target.ivWxAvatar = null;
    target.tvWxName = null;

    backView.setOnClickListener(null);
    backView = null;
    hasAccountView.setOnClickListener(null);
    hasAccountView = null;
    registerView.setOnClickListener(null);
    registerView = null;
  }
}
