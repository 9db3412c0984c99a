/*
 * Binds the correction screen's title, tabs, pager and share button into the activity and attaches
 * click listeners to the share, back and materials views; unbind undoes this and can run only
 * once.
 */
package com.welvirex.travelTest.shenlun.activity.catory;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.design.widget.TabLayout;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.welvirex.R;

public class CatoryCorrectInfoActivity_ViewBinding implements Unbinder {
  private CatoryCorrectInfoActivity target;

  /**
   * The back and materials views are bound only for clicks, so these fields hold the only
   * references used to remove their listeners in unbind.
   */
  private View viewShare;

  private View viewBack;

  private View viewMaterial;

  @UiThread
  public CatoryCorrectInfoActivity_ViewBinding(CatoryCorrectInfoActivity target) {
    // Searches the whole window from its decor view, so the activity's layout must already be set.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public CatoryCorrectInfoActivity_ViewBinding(final CatoryCorrectInfoActivity target, View source) {
    this.target = target;

    View view;
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    target.tablayout = Utils.findRequiredViewAsType(source, R.id.tablayout, "field 'tablayout'", TabLayout.class);
    target.vpCorrect = Utils.findRequiredViewAsType(source, R.id.vp_correct, "field 'vpCorrect'", ViewPager.class);
    view = Utils.findRequiredView(source, R.id.btn_share, "field 'butShare' and method 'onViewClicked'");
    target.butShare = Utils.castView(view, R.id.btn_share, "field 'butShare'", Button.class);
    viewShare = view;
    // The listener names only number the views: First is the share button, Second the back area
    // and Third the materials button.
    view.setOnClickListener(new CorrectInfoFirstClickListener(this, target));
    view = Utils.findRequiredView(source, R.id.rl_back, "method 'onViewClicked'");
    viewBack = view;
    view.setOnClickListener(new CorrectInfoSecondClickListener(this, target));
    view = Utils.findRequiredView(source, R.id.btn_material, "method 'onViewClicked'");
    viewMaterial = view;
    view.setOnClickListener(new CorrectInfoThirdClickListener(this, target));
  }

  @Override
  @CallSuper
  public void unbind() {
    CatoryCorrectInfoActivity target = this.target;
    // A null target means unbind already ran, so a second call throws instead of clearing fields
    // again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvTitle = null;
    target.tablayout = null;
    target.vpCorrect = null;
    target.butShare = null;

    viewShare.setOnClickListener(null);
    viewShare = null;
    viewBack.setOnClickListener(null);
    viewBack = null;
    viewMaterial.setOnClickListener(null);
    viewMaterial = null;
  }
}
