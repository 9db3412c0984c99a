/*
 * Connects AboutMeActivity's fields and click handling to its view tree, and later undoes it. The
 * constructor looks up each required view, stores the TextViews in the activity and attaches a
 * listener to each of the three clickable views. It keeps those views in fields so unbind can
 * detach the listeners again. unbind may run only once; it clears the activity fields and the
 * listeners.
 */
package com.welvirex.travelTest.shenlun.activity.mine;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.welvirex.R;

public class AboutMeActivity_ViewBinding implements Unbinder {
  private AboutMeActivity target;

  private View agreementView;

  private View backView;

  private View kefuPhoneView;

  @UiThread
  public AboutMeActivity_ViewBinding(AboutMeActivity activity) {
    // With only the activity given, lookups start from the window's decor view, which covers the
    // whole window content.
    this(activity, activity.getWindow().getDecorView());
  }

  @UiThread
  public AboutMeActivity_ViewBinding(AboutMeActivity target, View source) {
    this.target = target;

    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    View view;
    view = Utils.findRequiredView(source, R.id.tv_agreement, "field 'tvAgreement' and method 'onViewClicked'");
    target.tvAgreement = Utils.castView(view, R.id.tv_agreement, "field 'tvAgreement'", TextView.class);
    agreementView = view;
    view.setOnClickListener(new AboutMeClickListener(this, target));
    target.tvVersion = Utils.findRequiredViewAsType(source, R.id.tv_version, "field 'tvVersion'", TextView.class);
    view = Utils.findRequiredView(source, R.id.rl_back, "method 'onViewClicked'");
    backView = view;
    view.setOnClickListener(new AboutMeBackClickListener(this, target));
    view = Utils.findRequiredView(source, R.id.tv_kefu_phone, "method 'onViewClicked'");
    kefuPhoneView = view;
    view.setOnClickListener(new AboutMeKefuPhoneClickListener(this, target));
  }

  @Override
  @CallSuper
  public void unbind() {
    AboutMeActivity target = this.target;
    // Nulling target right after reading it makes a second unbind fail here instead of touching
    // views that were already released.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvTitle = null;
    target.tvAgreement = null;
    target.tvVersion = null;

    agreementView.setOnClickListener(null);
    agreementView = null;
    backView.setOnClickListener(null);
    backView = null;
    kefuPhoneView.setOnClickListener(null);
    kefuPhoneView = null;
  }
}
