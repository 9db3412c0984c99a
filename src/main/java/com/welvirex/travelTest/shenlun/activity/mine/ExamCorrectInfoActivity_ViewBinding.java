/*
 * Binds an ExamCorrectInfoActivity to its window. The title, tab layout, pager and share button
 * are stored into the activity, and the share, back and material views forward clicks to
 * onViewClicked. The three clickable views are also held here so that unbind can clear their
 * listeners after nulling the activity's fields, and unbind may run only once.
 */
package com.welvirex.travelTest.shenlun.activity.mine;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.design.widget.TabLayout;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.welvirex.R;

/**
 * 描    述：申论批改详情
 */
public class ExamCorrectInfoActivity_ViewBinding implements Unbinder {
  private ExamCorrectInfoActivity target;

  /**
   * Kept separately because the back and material views have no activity field, and the share
   * button's field is cleared before its listener is.
   */
  private View viewBtnShare;

  private View viewRlBack;

  private View viewBtnMaterial;

  @UiThread
  public ExamCorrectInfoActivity_ViewBinding(ExamCorrectInfoActivity target) {
    // Searches the whole window through the decor view.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ExamCorrectInfoActivity_ViewBinding(final ExamCorrectInfoActivity target, View source) {
    this.target = target;

    View view;
    // Each lookup throws if its id is missing or has the wrong type, and names the field in the
    // message.
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    target.tablayout = Utils.findRequiredViewAsType(source, R.id.tablayout, "field 'tablayout'", TabLayout.class);
    target.vpCorrect = Utils.findRequiredViewAsType(source, R.id.vp_correct, "field 'vpCorrect'", ViewPager.class);
    view = Utils.findRequiredView(source, R.id.btn_share, "field 'btnShare' and method 'onViewClicked'");
    target.btnShare = Utils.castView(view, R.id.btn_share, "field 'btnShare'", Button.class);
    viewBtnShare = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    // The back and material views are click-only; onViewClicked tells them apart by id.
    view = Utils.findRequiredView(source, R.id.rl_back, "method 'onViewClicked'");
    viewRlBack = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_material, "method 'onViewClicked'");
    viewBtnMaterial = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    ExamCorrectInfoActivity target = this.target;
    // A repeated unbind is detected through the cleared target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvTitle = null;
    target.tablayout = null;
    target.vpCorrect = null;
    target.btnShare = null;

    // Detaching the listeners releases their references to the activity.
    viewBtnShare.setOnClickListener(null);
    viewBtnShare = null;
    viewRlBack.setOnClickListener(null);
    viewRlBack = null;
    viewBtnMaterial.setOnClickListener(null);
    viewBtnMaterial = null;
  }
}
