/*
 * Connects ExamResultActivity to its layout with ButterKnife: the constructor looks up tvTitle,
 * mSeeMater, tablayout, vpCorrect and mNeedCorrect by id and sends clicks on see_mater,
 * need_correct and rl_back to onViewClicked. unbind may run only once; afterwards the activity's
 * view fields are null and the click listeners are removed.
 */
package com.welvirex.travelTest.shenlun.activity.exam;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.design.widget.TabLayout;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.welvirex.R;
import com.welvirex.widget.MyButton;

public class ExamResultActivity_ViewBinding implements Unbinder {
  private ExamResultActivity target;

  private View seeMaterView;

  private View needCorrectView;

  private View backView;

  @UiThread
  public ExamResultActivity_ViewBinding(ExamResultActivity target) {
    // The one-argument form searches the activity's whole window, starting from its decor view.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ExamResultActivity_ViewBinding(final ExamResultActivity target, View source) {
    this.target = target;
    // findRequiredView fails with an error naming the description string when the id is absent
    // from source, and castView fails the same way when the view has the wrong type.
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.base_view, "field 'tvTitle'", TextView.class);
    View view = Utils.findRequiredView(source, R.id.see_mater, "field 'mSeeMater' and method 'onViewClicked'");
    target.mSeeMater = Utils.castView(view, R.id.see_mater, "field 'mSeeMater'", MyButton.class);
    this.seeMaterView = view;
    // DebouncingOnClickListener ignores further clicks until a runnable it posts to the view
    // re-enables it, and that switch is shared by all such listeners, so a quick double tap calls
    // onViewClicked once.
    view.setOnClickListener(new DebouncingOnClickListener() {
          @Override
          public void doClick(View clicked) {
            target.onViewClicked(clicked);
          }
        });
    target.tablayout = Utils.findRequiredViewAsType(source, R.id.tablayout, "field 'tablayout'", TabLayout.class);
    target.vpCorrect = Utils.findRequiredViewAsType(source, R.id.vp_correct, "field 'vpCorrect'", ViewPager.class);
    view = Utils.findRequiredView(source, R.id.need_correct, "field 'mNeedCorrect' and method 'onViewClicked'");
    target.mNeedCorrect = Utils.castView(view, R.id.need_correct, "field 'mNeedCorrect'", TextView.class);
    this.needCorrectView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
          @Override
          public void doClick(View clicked) {
            target.onViewClicked(clicked);
          }
        });
    // rl_back has no field; only its listener and the view reference kept for unbind are set.
    view = Utils.findRequiredView(source, R.id.rl_back, "method 'onViewClicked'");
    this.backView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
          @Override
          public void doClick(View clicked) {
            target.onViewClicked(clicked);
          }
        });
  }

  @Override
  @CallSuper
  public void unbind() {
    ExamResultActivity examResultActivity = this.target;
    if (examResultActivity != null) {
      // target is cleared first, so a second unbind takes the throwing branch.
      this.target = null;
      examResultActivity.tvTitle = null;
      examResultActivity.mSeeMater = null;
      examResultActivity.tablayout = null;
      examResultActivity.vpCorrect = null;
      examResultActivity.mNeedCorrect = null;
      // Removing the listeners drops the references to the activity that they hold.
      this.seeMaterView.setOnClickListener(null);
      this.seeMaterView = null;
      this.needCorrectView.setOnClickListener(null);
      this.needCorrectView = null;
      this.backView.setOnClickListener(null);
      this.backView = null;
      return;
    } 
    throw new IllegalStateException("Bindings already cleared.");
  }
}
