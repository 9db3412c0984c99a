/*
 * Binds CatoryHandinActivity's three text views and its count button by id from the source view,
 * and puts a click listener on the count button, the back area and the see-answer text. The
 * one-argument constructor uses the window's decor view. The kept view references let unbind
 * detach those listeners. unbind also nulls the activity fields and throws IllegalStateException
 * if the bindings were already cleared.
 */
package com.welvirex.travelTest.shenlun.activity.catory;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.welvirex.R;

public class CatoryHandinActivity_ViewBinding implements Unbinder {
  private CatoryHandinActivity target;

  /**
   * rl_back and tv_hand_in_see_answer have no activity field, so these references are the only way
   * unbind can reach them.
   */
  private View viewBtnTimuNumber;
  private View viewRlBack;
  private View viewTvHandInSeeAnswer;

  @UiThread
  public CatoryHandinActivity_ViewBinding(CatoryHandinActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public CatoryHandinActivity_ViewBinding(final CatoryHandinActivity target, View source) {
    this.target = target;

    View view;
    target.tvTitle = Utils.findRequiredViewAsType(
      source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    target.tvExamTitle = Utils.findRequiredViewAsType(
      source, R.id.tv_exam_title, "field 'tvExamTitle'", TextView.class);
    target.tvLetterCount = Utils.findRequiredViewAsType(
      source, R.id.tv_letter_count, "field 'tvLetterCount'", TextView.class);
    view = Utils.findRequiredView(
      source, R.id.btn_timu_number, "field 'btnTimuNumber' and method 'onViewClicked'");
    target.btnTimuNumber = Utils.castView(
      view, R.id.btn_timu_number, "field 'btnTimuNumber'", Button.class);
    viewBtnTimuNumber = view;
    view.setOnClickListener(new HandinBindingClickListener(this, target));
    view = Utils.findRequiredView(
      source, R.id.rl_back, "method 'onViewClicked'");
    viewRlBack = view;
    view.setOnClickListener(new HandinPressClickListener(this, target));
    view = Utils.findRequiredView(
      source, R.id.tv_hand_in_see_answer, "method 'onViewClicked'");
    viewTvHandInSeeAnswer = view;
    view.setOnClickListener(new HandinTapClickListener(this, target));
  }

  @Override
  @CallSuper
  public void unbind() {
    CatoryHandinActivity target = this.target;
    if (target == null) {throw new IllegalStateException("Bindings already cleared.");}
    // Cleared first so a second unbind call fails at the guard above.
    this.target = null;

    target.tvTitle = null;
    target.tvExamTitle = null;
    target.tvLetterCount = null;
    target.btnTimuNumber = null;

    // Safe to dereference because all three views came from required lookups in the constructor.
    viewBtnTimuNumber.setOnClickListener(null);
    viewBtnTimuNumber = null;
    viewRlBack.setOnClickListener(null);
    viewRlBack = null;
    viewTvHandInSeeAnswer.setOnClickListener(null);
    viewTvHandInSeeAnswer = null;
  }
}
