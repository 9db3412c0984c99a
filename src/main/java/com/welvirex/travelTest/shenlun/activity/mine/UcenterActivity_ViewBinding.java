/*
 * Connects UcenterActivity's three view fields and five click targets in ButterKnife style. The
 * constructor looks them up and attaches one listener per target, and unbind clears both, after
 * which the binding cannot be reused.
 */
package com.welvirex.travelTest.shenlun.activity.mine;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.welvirex.R;
import com.makeramen.roundedimageview.RoundedImageView;

public class UcenterActivity_ViewBinding implements Unbinder {
  private UcenterActivity target;

  private View rlBackView;

  private View rlSetIconView;

  private View tvChangeAccountView;

  private View tvChangePwdView;

  private View rlNicknameView;

  @UiThread
  public UcenterActivity_ViewBinding(UcenterActivity target) {
    // Uses the decor view, so lookups cover the whole window.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public UcenterActivity_ViewBinding(UcenterActivity target, View source) {
    this.target = target;

    View view;
    // Required lookups throw if an id is missing or the view has the wrong type.
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    target.personalIcon = Utils.findRequiredViewAsType(source, R.id.roundiv_my_icon, "field 'personalIcon'", RoundedImageView.class);
    target.tvNickName = Utils.findRequiredViewAsType(source, R.id.tv_nickname, "field 'tvNickName'", TextView.class);
    // The five click targets have no fields on the activity; each View is stored here only so
    // unbind can detach its listener.
    view = Utils.findRequiredView(source, R.id.rl_back, "method 'onViewClicked'");
    rlBackView = view;
    view.setOnClickListener(new UcenterBackClickListener(this, target));
    view = Utils.findRequiredView(source, R.id.rl_set_icon, "method 'onViewClicked'");
    rlSetIconView = view;
    view.setOnClickListener(new UcenterSetIconClickListener(this, target));
    view = Utils.findRequiredView(source, R.id.tv_change_account, "method 'onViewClicked'");
    tvChangeAccountView = view;
    view.setOnClickListener(new UcenterChangeAccountClickListener(this, target));
    view = Utils.findRequiredView(source, R.id.tv_change_pwd, "method 'onViewClicked'");
    tvChangePwdView = view;
    view.setOnClickListener(new UcenterChangePwdClickListener(this, target));
    view = Utils.findRequiredView(source, R.id.rl_nickname, "method 'onViewClicked'");
    rlNicknameView = view;
    view.setOnClickListener(new UcenterNicknameClickListener(this, target));
  }

  @Override
  @CallSuper
  public void unbind() {
    UcenterActivity target = this.target;
    // Throws on a second unbind because the first one nulled target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvTitle = null;
    target.personalIcon = null;
    target.tvNickName = null;

    // Clearing the listeners removes the views' references to listeners that hold this binding and
    // the activity.
    rlBackView.setOnClickListener(null);
    rlBackView = null;
    rlSetIconView.setOnClickListener(null);
    rlSetIconView = null;
    tvChangeAccountView.setOnClickListener(null);
    tvChangeAccountView = null;
    tvChangePwdView.setOnClickListener(null);
    tvChangePwdView = null;
    rlNicknameView.setOnClickListener(null);
    rlNicknameView = null;
  }
}
