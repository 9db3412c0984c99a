/*
 * Binds PersonalIconActivity's round avatar view and attaches a click listener to the back view,
 * keeping that view so unbind can detach the listener and clear the field.
 */
package com.welvirex.travelTest.shenlun.activity.mine;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.welvirex.R;
import com.makeramen.roundedimageview.RoundedImageView;

public class PersonalIconActivity_ViewBinding implements Unbinder {
  private PersonalIconActivity target;

  private View backView;

  @UiThread
  public PersonalIconActivity_ViewBinding(PersonalIconActivity target) {
    // Searches from the window's decor view, so ids anywhere in the activity layout are found.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public PersonalIconActivity_ViewBinding(final PersonalIconActivity target, View source) {
    this.target = target;

    View view;
    target.personalIcon = Utils.findRequiredViewAsType(source, R.id.personal_icon, "field 'personalIcon'", RoundedImageView.class);
    view = Utils.findRequiredView(source, R.id.rl_back, "method 'onViewClicked'");
    backView = view;
    view.setOnClickListener(new PersonalIconClickListener(this,target));
  }

  @Override
  @CallSuper
  public void unbind() {
    PersonalIconActivity target = this.target;
    // Clearing target before releasing views makes a second unbind fail here with a clear message.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.personalIcon = null;

    backView.setOnClickListener(null);
    backView = null;
  }
}
