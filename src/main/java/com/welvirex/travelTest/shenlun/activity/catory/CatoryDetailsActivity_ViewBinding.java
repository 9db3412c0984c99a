/*
 * Binds the views of a CatoryDetailsActivity. The constructor looks up each required view by id in
 * the source view, casts it to the field's type and stores it on the activity. It also puts one of
 * seven click-listener objects, each built with this binding and the activity, on the clickable
 * views. The one-argument constructor uses the window's decor view as the source. Clickable views
 * are also kept here so unbind can detach their listeners; unbind nulls every activity field and
 * throws IllegalStateException on a second call.
 */
package com.welvirex.travelTest.shenlun.activity.catory;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.design.widget.TabLayout;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.welvirex.R;
import com.welvirex.widget.MyButton;

public class CatoryDetailsActivity_ViewBinding implements Unbinder {
  /**
   * Set to null by unbind; the null value is what makes a repeated unbind call fail.
   */
  private CatoryDetailsActivity target;

  /**
   * Clickable views are held here as well as on the activity because rl_back and rl_download have
   * no activity field, yet unbind still has to reach them to remove their listeners.
   */
  private View viewRlDownload;
  private View viewLlArea;
  private View viewBtnAnswer;
  private View viewBtnLookAnswer;
  private View viewBtnAnswerResult;
  private View viewRlBack;
  private View viewTvTextSize;

  @UiThread
  public CatoryDetailsActivity_ViewBinding(CatoryDetailsActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public CatoryDetailsActivity_ViewBinding(final CatoryDetailsActivity target, View source) {
    this.target = target;

    View view;
    target.baseView = Utils.findRequiredViewAsType(
      source, R.id.base_view, "field 'baseView'", TextView.class);
    target.tabLayout = Utils.findRequiredViewAsType(
      source, R.id.tablayout, "field 'tabLayout'", TabLayout.class);
    // A clickable view with a field is fetched once as a plain View so the same reference can be
    // cast into the field, kept for unbind and given a listener; the description string names both
    // the field and the click method for the error raised when the id is absent.
    view = Utils.findRequiredView(
      source, R.id.tv_text_size, "field 'tvTextSize' and method 'onViewClicked'");
    target.tvTextSize = Utils.castView(
      view, R.id.tv_text_size, "field 'tvTextSize'", TextView.class);
    viewTvTextSize = view;
    view.setOnClickListener(new DetailsFirstClickListener(this, target));
    target.vpMaterial = Utils.findRequiredViewAsType(
      source, R.id.viewPager, "field 'vpMaterial'", ViewPager.class);
    target.tvArea = Utils.findRequiredViewAsType(
      source, R.id.tv_area, "field 'tvArea'", TextView.class);
    target.ivArea = Utils.findRequiredViewAsType(
      source, R.id.iv_area, "field 'ivArea'", ImageView.class);
    view = Utils.findRequiredView(
      source, R.id.ll_area, "field 'llArea' and method 'onViewClicked'");
    target.llArea = Utils.castView(
      view, R.id.ll_area, "field 'llArea'", LinearLayout.class);
    viewLlArea = view;
    view.setOnClickListener(new DetailsSecondClickListener(this, target));
    view = Utils.findRequiredView(
      source, R.id.btn_answer_result, "field 'btnAnswerResult' and method 'onViewClicked'");
    target.btnAnswerResult = Utils.castView(
      view, R.id.btn_answer_result, "field 'btnAnswerResult'", MyButton.class);
    viewBtnAnswerResult = view;
    view.setOnClickListener(new DetailsThirdClickListener(this, target));
    view = Utils.findRequiredView(
      source, R.id.btn_answer, "field 'btnAnswer' and method 'onViewClicked'");
    target.btnAnswer = Utils.castView(
      view, R.id.btn_answer, "field 'btnAnswer'", MyButton.class);
    viewBtnAnswer = view;
    view.setOnClickListener(new DetailsFourthClickListener(this, target));
    view = Utils.findRequiredView(
      source, R.id.btn_look_answer, "field 'btnLookAnswer' and method 'onViewClicked'");
    target.btnLookAnswer = Utils.castView(
      view, R.id.btn_look_answer, "field 'btnLookAnswer'", MyButton.class);
    viewBtnLookAnswer = view;
    view.setOnClickListener(new DetailsFifthClickListener(this, target));
    target.rightLine = Utils.findRequiredViewAsType(
      source, R.id.right_line, "field 'rightLine'", LinearLayout.class);
    // rl_back and rl_download only carry a click handler, so they are looked up and kept here but
    // never stored on the activity.
    view = Utils.findRequiredView(
      source, R.id.rl_back, "method 'onViewClicked'");
    viewRlBack = view;
    view.setOnClickListener(new DetailsSixthClickListener(this, target));
    view = Utils.findRequiredView(
      source, R.id.rl_download, "method 'onViewClicked'");
    viewRlDownload = view;
    view.setOnClickListener(new DetailsSeventhClickListener(this, target));
  }

  @Override
  @CallSuper
  public void unbind() {
    CatoryDetailsActivity target = this.target;
    if (target == null) {throw new IllegalStateException("Bindings already cleared.");}
    // Cleared before anything else so that any later call hits the guard above.
    this.target = null;

    target.baseView = null;
    target.tabLayout = null;
    target.tvTextSize = null;
    target.vpMaterial = null;
    target.tvArea = null;
    target.ivArea = null;
    target.llArea = null;
    target.btnAnswerResult = null;
    target.btnAnswer = null;
    target.btnLookAnswer = null;
    target.rightLine = null;

    // Detaches the listeners installed in the constructor; each kept reference is non-null here
    // because the constructor's lookups are all required ones.
    viewTvTextSize.setOnClickListener(null);
    viewTvTextSize = null;
    viewLlArea.setOnClickListener(null);
    viewLlArea = null;
    viewBtnAnswerResult.setOnClickListener(null);
    viewBtnAnswerResult = null;
    viewBtnAnswer.setOnClickListener(null);
    viewBtnAnswer = null;
    viewBtnLookAnswer.setOnClickListener(null);
    viewBtnLookAnswer = null;
    viewRlBack.setOnClickListener(null);
    viewRlBack = null;
    viewRlDownload.setOnClickListener(null);
    viewRlDownload = null;
  }
}
