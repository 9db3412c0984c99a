/*
 * Binds TravelDataFragment's view fields by id and attaches a click listener to six views, the
 * shortcut layouts, the reload button and the rela_test_line view, each through its own listener
 * class that gets this binding and the fragment. The clickable views are also kept in fields of
 * their own, so unbind can detach their listeners after the fragment's fields are set to null.
 * rela_test_line is bound only for its click and has no fragment field.
 */
package com.welvirex.travelTest.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v4.widget.NestedScrollView;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.welvirex.R;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.youth.banner.Banner;

public class TravelDataFragment_ViewBinding implements Unbinder {
  private TravelDataFragment target;

  /**
   * Each clickable view is kept here so unbind can remove its listener without looking it up
   * again.
   */
  private View viewRandomSelfTest;

  private View viewChallengeCompetition;

  private View viewEnergyDrillingMall;

  private View viewReloadBtn;

  private View viewDryRun;

  private View viewRelaTestLine;

  @UiThread
  public TravelDataFragment_ViewBinding(final TravelDataFragment target, View source) {
    this.target = target;

    // Reused for each clickable view: looked up once, cast into the fragment field, kept, then
    // given its listener.
    View view;
    target.mTravelBanner = Utils.findRequiredViewAsType(source, R.id.mTravel_Banner, "field 'mTravelBanner'", Banner.class);
    // Lookup and cast are separate steps so the same view object both fills the field and gets the
    // listener; the description names the field and onViewClicked for the error message.
    view = Utils.findRequiredView(source, R.id.mRandom_self_test_Layout, "field 'mRandomSelfTestLayout' and method 'onViewClicked'");
    target.mRandomSelfTestLayout = Utils.castView(view, R.id.mRandom_self_test_Layout, "field 'mRandomSelfTestLayout'", LinearLayout.class);
    viewRandomSelfTest = view;
    view.setOnClickListener(new TravelDataClickRandomSelfTest(this, target));
    view = Utils.findRequiredView(source, R.id.mChallenge_competition_Layout, "field 'mChallengeCompetitionLayout' and method 'onViewClicked'");
    target.mChallengeCompetitionLayout = Utils.castView(view, R.id.mChallenge_competition_Layout, "field 'mChallengeCompetitionLayout'", LinearLayout.class);
    viewChallengeCompetition = view;
    view.setOnClickListener(new TravelDataClickChallengeCompetition(this, target));
    view = Utils.findRequiredView(source, R.id.mEnergy_drilling_mall_Layout, "field 'mEnergyDrillingMallLayout' and method 'onViewClicked'");
    target.mEnergyDrillingMallLayout = Utils.castView(view, R.id.mEnergy_drilling_mall_Layout, "field 'mEnergyDrillingMallLayout'", LinearLayout.class);
    viewEnergyDrillingMall = view;
    view.setOnClickListener(new TravelDataClickEnergyDrillingMall(this, target));
    target.mSpecialExercisesRecyclerView = Utils.findRequiredViewAsType(source, R.id.mSpecial_exercises_RecyclerView, "field 'mSpecialExercisesRecyclerView'", RecyclerView.class);
    target.mRefreshLayout = Utils.findRequiredViewAsType(source, R.id.refreshLayout, "field 'mRefreshLayout'", SmartRefreshLayout.class);
    view = Utils.findRequiredView(source, R.id.mReload_btn, "field 'mReloadBtn' and method 'onViewClicked'");
    target.mReloadBtn = Utils.castView(view, R.id.mReload_btn, "field 'mReloadBtn'", TextView.class);
    viewReloadBtn = view;
    view.setOnClickListener(new TravelDataClickReload(this, target));
    target.mNoNetLayout = Utils.findRequiredViewAsType(source, R.id.mNo_net_layout, "field 'mNoNetLayout'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.mDryRun_Layout, "field 'mDryRunLayout' and method 'onViewClicked'");
    target.mDryRunLayout = Utils.castView(view, R.id.mDryRun_Layout, "field 'mDryRunLayout'", LinearLayout.class);
    viewDryRun = view;
    view.setOnClickListener(new TravelDataClickDryRun(this, target));
    target.mScrollView = Utils.findRequiredViewAsType(source, R.id.scrollView, "field 'mScrollView'", NestedScrollView.class);
    // Only a listener is attached here; no fragment field holds this view.
    view = Utils.findRequiredView(source, R.id.rela_test_line, "method 'onViewClicked'");
    viewRelaTestLine = view;
    view.setOnClickListener(new TravelDataClickRelaTestLine(this, target));
  }

  @Override
  @CallSuper
  public void unbind() {
    TravelDataFragment target = this.target;
    // A second unbind finds target null and throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mTravelBanner = null;
    target.mRandomSelfTestLayout = null;
    target.mChallengeCompetitionLayout = null;
    target.mEnergyDrillingMallLayout = null;
    target.mSpecialExercisesRecyclerView = null;
    target.mRefreshLayout = null;
    target.mReloadBtn = null;
    target.mNoNetLayout = null;
    target.mDryRunLayout = null;
    target.mScrollView = null;

    // Listeners are removed and the views released after the fragment fields are cleared; each
    // view here was set in the constructor, so none is null on the first unbind.
    viewRandomSelfTest.setOnClickListener(null);
    viewRandomSelfTest = null;
    viewChallengeCompetition.setOnClickListener(null);
    viewChallengeCompetition = null;
    viewEnergyDrillingMall.setOnClickListener(null);
    viewEnergyDrillingMall = null;
    viewReloadBtn.setOnClickListener(null);
    viewReloadBtn = null;
    viewDryRun.setOnClickListener(null);
    viewDryRun = null;
    viewRelaTestLine.setOnClickListener(null);
    viewRelaTestLine = null;
  }
}
