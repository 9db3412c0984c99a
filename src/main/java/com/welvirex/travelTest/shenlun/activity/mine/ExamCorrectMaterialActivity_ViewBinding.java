/*
 * Binds ExamCorrectMaterialActivity's views and clicks by resource id. The constructor fills the
 * activity's three view fields and attaches a click listener to the back, download and result
 * views. It keeps those views so unbind can detach their listeners and null every field. Binding
 * has to happen before code such as initListeners reads baseView.
 */
package com.welvirex.travelTest.shenlun.activity.mine;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.design.widget.TabLayout;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.welvirex.R;

public class ExamCorrectMaterialActivity_ViewBinding implements Unbinder {
  private ExamCorrectMaterialActivity target;

  private View backView;

  private View downloadView;

  private View answerResultView;

  @UiThread
  public ExamCorrectMaterialActivity_ViewBinding(ExamCorrectMaterialActivity target) {
    // Uses the window's decor view as the root for every lookup.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ExamCorrectMaterialActivity_ViewBinding(final ExamCorrectMaterialActivity target,
      View source) {
    this.target = target;

    View view;
    // The findRequired helpers throw IllegalStateException, naming the field or method, when the
    // id is missing from the layout or the view has a different type.
    target.baseView = Utils.findRequiredViewAsType(source, R.id.base_view, "field 'baseView'", TextView.class);
    target.tablayout = Utils.findRequiredViewAsType(source, R.id.tablayout, "field 'tablayout'", TabLayout.class);
    target.viewPager = Utils.findRequiredViewAsType(source, R.id.viewPager, "field 'viewPager'", ViewPager.class);
    view = Utils.findRequiredView(source, R.id.rl_back, "method 'onViewClicked'");
    backView = view;
    view.setOnClickListener(new ExamCorrectMaterialClickListener(this, target));
    view = Utils.findRequiredView(source, R.id.rl_download, "method 'onViewClicked'");
    downloadView = view;
    view.setOnClickListener(new ExamCorrectMaterialDownloadClickListener(this, target));
    view = Utils.findRequiredView(source, R.id.btn_answer_result, "method 'onViewClicked'");
    answerResultView = view;
    view.setOnClickListener(new ExamCorrectMaterialAnswerResultClickListener(this, target));
  }

  @Override
  @CallSuper
  public void unbind() {
    ExamCorrectMaterialActivity target = this.target;
    // Calling unbind a second time fails here instead of dereferencing views that were already
    // cleared.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.baseView = null;
    target.tablayout = null;
    target.viewPager = null;

    backView.setOnClickListener(null);
    backView = null;
    downloadView.setOnClickListener(null);
    downloadView = null;
    answerResultView.setOnClickListener(null);
    answerResultView = null;
  }
}
